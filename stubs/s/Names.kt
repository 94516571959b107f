// stubs/: stand-in for the minified Compose names that app/ui/compose is written against; hands on to the real Compose.
package s

interface j_2 {
    fun a(index: Int, key: Any?, composer: androidx.compose.runtime.Composer, changed: Int)
}
