/*
 * Emits a container (the given modifier, then a shadow of elevation dp, the background color and a
 * clip, all in shape) that stacks the header, the body and the footer row. Written with an explicit
 * composer and changed flags like the other calls in this package: the parts run inside its own
 * restart scope, which replays the call through ScaffoldLayoutBlock.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

private const val SCAFFOLD_CONTENT_KEY = 0x5caff01d

fun ScaffoldContent(
    headerContent: Function2<Composer, Int, Unit>,
    modifier: Modifier,
    bodyContent: Function2<Composer, Int, Unit>,
    footerContent: Function3<Any?, Composer, Int, Unit>,
    elevation: Float,
    shape: Shape,
    colors: ScaffoldColors,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(SCAFFOLD_CONTENT_KEY)
    // Each argument has three bits of changed, from bit 1 on; bit 0 forces the call.
    var dirty = changed
    var sameBits = 0
    val arguments = arrayOf(headerContent, modifier, bodyContent, footerContent, elevation, shape, colors)
    for ((index, argument) in arguments.withIndex()) {
        val shift = 3 * index
        if (((changed shr shift) and 6) == 0) {
            dirty = dirty or ((if (restartComposer.changed(argument)) 4 else 2) shl shift)
        }
        sameBits = sameBits or (2 shl shift)
    }
    if ((dirty and (sameBits or 1)) == sameBits && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val container = modifier.shadow(elevation.dp, shape).background(colors.containerColor, shape).clip(shape)
        val measurePolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, restartComposer, 0)
        val compositeKeyHash = restartComposer.compoundKeyHash
        val localMap = restartComposer.currentCompositionLocalMap
        val materialized = ComposeCalls.materializeModifier(restartComposer, container)
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(ComposeCalls.Constructor)
        } else {
            restartComposer.useNode()
        }
        ComposeCalls.set(restartComposer, measurePolicy, ComposeCalls.SetMeasurePolicy)
        ComposeCalls.set(restartComposer, localMap, ComposeCalls.SetResolvedCompositionLocals)
        ComposeCalls.set(restartComposer, compositeKeyHash, ComposeCalls.SetCompositeKeyHash)
        ComposeCalls.set(restartComposer, materialized, ComposeCalls.SetModifier)
        restartComposer.startProvider(LocalContentColor provides colors.contentColor)
        headerContent.invoke(restartComposer, 0)
        bodyContent.invoke(restartComposer, 0)
        RowOrColumnContent(footerContent, 0).invoke(restartComposer, 0)
        restartComposer.endProvider()
        restartComposer.endNode()
    }
    restartComposer.endRestartGroup()?.updateScope(
        ScaffoldLayoutBlock(headerContent, modifier, bodyContent, footerContent, elevation, shape, colors, changed)
    )
}
