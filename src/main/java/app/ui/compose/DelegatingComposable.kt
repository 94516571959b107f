/*
 * Replays one of nine composable calls, chosen by id, with firstArgument and secondArgument cast to
 * the parameter types of that call. Every branch except 7 ignores the incoming flags and rebuilds
 * them from changed through updateChangedFlags. Branch 7 alone runs the skip check and passes
 * changed itself as the first argument.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Composable content that forwards to one of several composables selected by [id],
 * passing [firstArgument] and [secondArgument] as its arguments.
 *
 * @property changed The change flags of the original call; for [id] 7 the item index.
 * @property id Selects the composable to call.
 * @property firstArgument The first argument of the selected composable.
 * @property secondArgument The second argument of the selected composable.
 */
class DelegatingComposable(
    val changed: Int,
    val id: Int,
    val firstArgument: Any?,
    val secondArgument: Any?,
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes id at 7 and takes secondArgument before firstArgument, mapping (changed, secondArgument,
     * firstArgument) onto the primary order (changed, 7, firstArgument, secondArgument).
     */
    constructor(changed: Int, secondArgument: Any?, firstArgument: s.j_2) : this(changed, 7, firstArgument, secondArgument)

    /**
     * Casts to Function1 and Function2 types check only the interface at runtime, so wrong type
     * arguments surface later, inside the callee.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (id) {
            0 -> {
                val updatedFlags = ComposeCalls.updateChangedFlags(changed or 1)
                ComposeCalls.ProvideTextStyle(
                    firstArgument as TextStyle, secondArgument as Function2<Composer, Int, Unit>, composer, updatedFlags
                )
            }
            1 -> {
                val values = firstArgument as Array<ProvidedValue<*>>
                // copyOf makes a new array holding the same elements, so the callee never receives
                // this instance's array itself.
                val copiedValues = values.copyOf()
                val updatedFlags = ComposeCalls.updateChangedFlags(changed or 1)
                ComposeCalls.CompositionLocalProvider(copiedValues, secondArgument as Function2<Composer, Int, Unit>, composer, updatedFlags)
            }
            2 -> {
                val updatedFlags = ComposeCalls.updateChangedFlags(changed or 1)
                ComposeCalls.CompositionLocalProvider(firstArgument as ProvidedValue<*>, secondArgument as Function2<Composer, Int, Unit>, composer, updatedFlags)
            }
            3 -> {
                val updatedFlags = ComposeCalls.updateChangedFlags(changed or 1)
                (firstArgument as m.k1_2).a(secondArgument, composer, updatedFlags)
            }
            4 -> {
                val updatedFlags = ComposeCalls.updateChangedFlags(changed or 1)
                ComposeCalls.Canvas(firstArgument as Modifier, secondArgument as Function1<Any?, Unit>, composer, updatedFlags)
            }
            5 -> {
                val updatedFlags = ComposeCalls.updateChangedFlags(changed or 1)
                (firstArgument as o.i_2).a(secondArgument as o.b_2, composer, updatedFlags)
            }
            6 -> {
                val updatedFlags = ComposeCalls.updateChangedFlags(changed) or 1
                (firstArgument as ComposableLambda).invoke(secondArgument, composer, updatedFlags)
            }
            7 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (firstArgument as s.j_2).a(changed, secondArgument, composer, 0)
                }
            }
            8 -> {
                val updatedFlags = ComposeCalls.updateChangedFlags(changed or 1)
                u1.s0_2.a(firstArgument as u1.v_2, secondArgument as Function2<Composer, Int, Unit>, composer, updatedFlags)
            }
            else -> {
                val updatedFlags = ComposeCalls.updateChangedFlags(changed or 1)
                // Every id not matched above ends up here, including negative values and anything
                // above 8.
                val content = secondArgument as ComposableLambda
                w.p0_2.b(firstArgument as a0.z0_2, content, composer, updatedFlags)
            }
        }
    }
}
