/*
 * Replays one of nine composable calls, chosen by id, with df and df2 cast to the parameter types
 * of that call. Every branch except 7 ignores the incoming flags and rebuilds them from changed
 * through i0.d_2.V. Branch 7 alone runs the skip check and passes changed itself as the first
 * argument.
 */
package app.ui.compose

/**
 * Composable content that forwards to one of several composables selected by [id],
 * passing [df] and [df2] as its arguments.
 *
 * @property changed The change flags of the original call; for [id] 7 the item index.
 * @property id Selects the composable to call.
 * @property df The first argument of the selected composable.
 * @property df2 The second argument of the selected composable.
 */
class DelegatingComposable(
    val changed: Int,
    val id: Int,
    val df: Any?,
    val df2: Any?,
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<i0.n_2, Int, Unit> {

    /**
     * Fixes id at 7 and takes df2 before df, mapping (changed, df2, df) onto the primary order
     * (changed, 7, df, df2).
     */
    constructor(changed: Int, df2: Any?, df: s.j_2) : this(changed, 7, df, df2)

    /**
     * Casts to Function1 and Function2 types check only the interface at runtime, so wrong type
     * arguments surface later, inside the callee.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: i0.n_2, flags: Int) {
        when (id) {
            0 -> {
                val updatedFlags = i0.d_2.V(changed or 1)
                ProvideStyledContent(
                    df as c2.k0_2, df2 as Function2<i0.n_2, Int, Unit>, composer, updatedFlags
                )
            }
            1 -> {
                val values = df as Array<i0.u1_2>
                // copyOf makes a new array holding the same elements, so the callee never receives
                // this instance's array itself.
                val copiedValues = values.copyOf()
                val updatedFlags = i0.d_2.V(changed or 1)
                i0.d_2.b(copiedValues, df2 as Function2<i0.n_2, Int, Unit>, composer, updatedFlags)
            }
            2 -> {
                val updatedFlags = i0.d_2.V(changed or 1)
                i0.d_2.a(df as i0.u1_2, df2 as Function2<i0.n_2, Int, Unit>, composer, updatedFlags)
            }
            3 -> {
                val updatedFlags = i0.d_2.V(changed or 1)
                (df as m.k1_2).a(df2, composer, updatedFlags)
            }
            4 -> {
                val updatedFlags = i0.d_2.V(changed or 1)
                m0.k_2.a(df as u0.o_2, df2 as Function1<Any?, Unit>, composer, updatedFlags)
            }
            5 -> {
                val updatedFlags = i0.d_2.V(changed or 1)
                (df as o.i_2).a(df2 as o.b_2, composer, updatedFlags)
            }
            6 -> {
                val updatedFlags = i0.d_2.V(changed) or 1
                (df as q0.a_2).a(df2, composer, updatedFlags)
            }
            7 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((flags and 3) == 2 && (composer as i0.s_2).A()) {
                    composer.P()
                } else {
                    (df as s.j_2).a(changed, df2, composer, 0)
                }
            }
            8 -> {
                val updatedFlags = i0.d_2.V(changed or 1)
                u1.s0_2.a(df as u1.v_2, df2 as Function2<i0.n_2, Int, Unit>, composer, updatedFlags)
            }
            else -> {
                val updatedFlags = i0.d_2.V(changed or 1)
                // Every id not matched above ends up here, including negative values and anything
                // above 8.
                val content = df2 as q0.a_2
                w.p0_2.b(df as a0.z0_2, content, composer, updatedFlags)
            }
        }
    }
}
