// stubs/: stand-in for the minified Compose names that app/ui/compose is written against; hands on to the real Compose.
package o

interface b_2

interface i_2 {
    fun a(value: b_2, composer: androidx.compose.runtime.Composer, changed: Int)
}
