// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package w

import androidx.compose.runtime.Composer

/** Composes the content it is given, with the value as its parameter. */
object p0_2 {
    fun b(value: a0.z0_2, content: q0.a_2, composer: Composer, changed: Int) {
        content.invoke(value, composer, changed and 1)
    }
}
