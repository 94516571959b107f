// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package s

interface j_2 {
    fun a(index: Int, key: Any?, composer: androidx.compose.runtime.Composer, changed: Int)
}
