// stubs/: stand-in for a minified Compose name that nothing here identifies, with only the called members.
package m

interface k1_2 {
    fun a(value: Any?, composer: androidx.compose.runtime.Composer, changed: Int)
}
