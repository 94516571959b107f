// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package m

interface k1_2 {
    fun a(value: Any?, composer: androidx.compose.runtime.Composer, changed: Int)
}
