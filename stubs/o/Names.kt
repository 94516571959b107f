// stubs/: stand-in for a minified Compose name that nothing here identifies, with only the called members.
package o

interface b_2

interface i_2 {
    fun a(value: b_2, composer: androidx.compose.runtime.Composer, changed: Int)
}
