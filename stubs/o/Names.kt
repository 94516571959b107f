// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package o

interface b_2

interface i_2 {
    fun a(value: b_2, composer: androidx.compose.runtime.Composer, changed: Int)
}
