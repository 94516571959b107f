// stubs/: stand-in for a minified Compose name that nothing here identifies, with only the called members.
package u1

import androidx.compose.runtime.Composer

interface v_2

/** Composes the content it is given. */
object s0_2 {
    fun a(value: v_2, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) = content(composer, changed and 1)
}
