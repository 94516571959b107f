// stubs/: stand-in for the minified Compose names that app/ui/compose is written against; hands on to the real Compose.
package m

interface k1_2 {
    fun a(value: Any?, composer: androidx.compose.runtime.Composer, changed: Int)
}
