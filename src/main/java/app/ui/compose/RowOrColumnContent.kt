/*
 * Emits one layout node whose children come from content, with index choosing between two measure
 * policies and two content scopes. Both branches run the same steps, so an edit to one normally
 * needs the same edit to the other. They differ only in the measure policy call and in the scope
 * passed to content.
 */
package app.ui.compose

/**
 * Composable content that lays out [content] in a row when [index] is 0 and in a column otherwise.
 *
 * @property content The content emitted inside the row or column, called with the layout scope.
 * @property index Selects the layout: 0 for a row, any other value for a column.
 */
class RowOrColumnContent(
    val content: Function3<Any?, i0.n_2, Int, Unit>,
    val index: Int,
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<i0.n_2, Int, Unit> {

    override fun invoke(composer: i0.n_2, changed: Int) {
        // Only 0 selects the row branch; every other value, negatives included, goes to the column
        // branch.
        when (index) {
            // The mask keeps the two lowest bits of changed: 6 gives 2 and may skip, while 7 gives
            // 3 and always takes the else branch.
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 3) == 2 && (composer as i0.s_2).A()) {
                    composer.P()
                } else {
                    val measurePolicy = r.q0_2.a(r.j_2.b, u0.b_2.r, composer, 54)
                    val composerImpl = composer as i0.s_2
                    // This is read before node setup; the later check compares K() with this
                    // value.
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val modifier = u0.a_2.d(composer, u0.l_2.b)
                    val constructor = t1.i_2.b
                    // Nodes can only be emitted into a matching applier.
                    if (composerImpl.a !is i0.e_2) {
                        i0.d_2.G()
                        // If G() returns, this throw still ends the call, so no setup runs against
                        // another applier type.
                        throw NullPointerException()
                    }
                    // Keep the order Y(), then m or h0, then the S writes, then content, then
                    // r(true), because content's output must fall between the setup and r(true).
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    i0.d_2.S(composer, measurePolicy, t1.i_2.e)
                    i0.d_2.S(composer, localMap, t1.i_2.d)
                    val setCompositeKeyHash = t1.i_2.f
                    // The hash is written when O is true or when K() differs from the value read
                    // earlier, so an unchanged hash is not written again.
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        a0.m_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    i0.d_2.S(composer, modifier, t1.i_2.c)
                    content.invoke(r.t0_2.a, composer, 6)
                    composerImpl.r(true)
                }
            }
            else -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 3) == 2 && (composer as i0.s_2).A()) {
                    composer.P()
                } else {
                    // Column variant: it calls r.r_2.a with r.j_2.c, u0.b_2.s and 0, where the row
                    // branch calls r.q0_2.a with r.j_2.b, u0.b_2.r and 54.
                    val measurePolicy = r.r_2.a(r.j_2.c, u0.b_2.s, composer, 0)
                    val composerImpl = composer as i0.s_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val modifier = u0.a_2.d(composer, u0.l_2.b)
                    val constructor = t1.i_2.b
                    // Nodes can only be emitted into a matching applier.
                    if (composerImpl.a !is i0.e_2) {
                        i0.d_2.G()
                        throw NullPointerException()
                    }
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    i0.d_2.S(composer, measurePolicy, t1.i_2.e)
                    i0.d_2.S(composer, localMap, t1.i_2.d)
                    val setCompositeKeyHash = t1.i_2.f
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        a0.m_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    i0.d_2.S(composer, modifier, t1.i_2.c)
                    content.invoke(r.v_2.a, composer, 6)
                    composerImpl.r(true)
                }
            }
        }
    }
}
