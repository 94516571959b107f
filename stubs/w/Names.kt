// stubs/: stand-in for a minified Compose name that nothing here identifies, with only the called members.
package w

import androidx.compose.runtime.Composer

/** Composes the content it is given, with the value as its parameter. */
object p0_2 {
    fun b(value: a0.z0_2, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) {
        content.invoke(value, composer, changed and 1)
    }
}
