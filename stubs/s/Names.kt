// stubs/: stand-in for a minified Compose name that nothing here identifies, with only the called members.
package s

interface j_2 {
    fun a(index: Int, key: Any?, composer: androidx.compose.runtime.Composer, changed: Int)
}
