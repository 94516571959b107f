/*
 * Emits one layout node whose children come from content, with index choosing between two measure
 * policies and two content scopes. Both branches run the same steps, so an edit to one normally
 * needs the same edit to the other. They differ only in the measure policy call and in the scope
 * passed to content.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Composable content that lays out [content] in a row when [index] is 0 and in a column otherwise.
 *
 * @property content The content emitted inside the row or column, called with the layout scope.
 * @property index Selects the layout: 0 for a row, any other value for a column.
 */
class RowOrColumnContent(
    val content: Function3<Any?, Composer, Int, Unit>,
    val index: Int,
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only 0 selects the row branch; every other value, negatives included, goes to the column
        // branch.
        when (index) {
            // The mask keeps the two lowest bits of changed: 6 gives 2 and may skip, while 7 gives
            // 3 and always takes the else branch.
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val measurePolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 54)
                    // This is read before node setup; the later check compares rememberedValue() with
                    // this value.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = ComposeCalls.materializeModifier(composer, Modifier)
                    // Nodes can only be emitted into a matching applier.
                    if (composer.applier !is Applier<*>) {
                        ComposeCalls.invalidApplier()
                        // If invalidApplier() returns, this throw still ends the call, so no setup
                        // runs against another applier type.
                        throw NullPointerException()
                    }
                    // Keep the order startReusableNode(), then createNode or useNode, then the set
                    // writes, then content, then endNode(), because content's output must fall
                    // between the setup and endNode().
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeCalls.Constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeCalls.set(composer, measurePolicy, ComposeCalls.SetMeasurePolicy)
                    ComposeCalls.set(composer, localMap, ComposeCalls.SetResolvedCompositionLocals)
                    // The hash is written when inserting or when rememberedValue() differs from the
                    // value read earlier, so an unchanged hash is not written again.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, ComposeCalls.SetCompositeKeyHash)
                    }
                    ComposeCalls.set(composer, modifier, ComposeCalls.SetModifier)
                    content.invoke(ComposeCalls.RowScopeInstance, composer, 6)
                    composer.endNode()
                }
            }
            else -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column variant: it calls columnMeasurePolicy with Arrangement.Top,
                    // Alignment.Start and 0, where the row branch calls rowMeasurePolicy with
                    // Arrangement.Start, Alignment.Top and 54.
                    val measurePolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = ComposeCalls.materializeModifier(composer, Modifier)
                    // Nodes can only be emitted into a matching applier.
                    if (composer.applier !is Applier<*>) {
                        ComposeCalls.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeCalls.Constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeCalls.set(composer, measurePolicy, ComposeCalls.SetMeasurePolicy)
                    ComposeCalls.set(composer, localMap, ComposeCalls.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, ComposeCalls.SetCompositeKeyHash)
                    }
                    ComposeCalls.set(composer, modifier, ComposeCalls.SetModifier)
                    content.invoke(ComposeCalls.ColumnScopeInstance, composer, 6)
                    composer.endNode()
                }
            }
        }
    }
}
