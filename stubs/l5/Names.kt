// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package l5

object a_2 {
    fun z(fraction: Float, start: Int, stop: Int): Int = androidx.compose.ui.util.lerp(start, stop, fraction)
}
