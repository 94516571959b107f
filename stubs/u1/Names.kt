// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package u1

import androidx.compose.runtime.Composer

interface v_2

/** Composes the content it is given. */
object s0_2 {
    fun a(value: v_2, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) = content(composer, changed and 1)
}
