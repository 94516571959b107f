// stubs/: stand-in for the minified Compose names that app/ui/compose is written against; hands on to the real Compose.
package l5

object a_2 {
    fun z(fraction: Float, start: Int, stop: Int): Int = androidx.compose.ui.util.lerp(start, stop, fraction)
}
