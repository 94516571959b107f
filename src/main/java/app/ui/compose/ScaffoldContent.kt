/*
 * Emits a container (the given modifier, then a shadow of elevation dp, the background color and a
 * clip, all in shape) that stacks the header, the body and the footer row. Written with an explicit
 * composer and changed flags like the other calls in this package: the parts run inside its own
 * restart scope, which replays the call through ScaffoldLayoutBlock.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

private const val SCAFFOLD_CONTENT_KEY = 0x5caff01d

fun ScaffoldContent(
    headerContent: Function2<i0.n_2, Int, Unit>,
    modifier: u0.o_2,
    bodyContent: Function2<i0.n_2, Int, Unit>,
    footerContent: Function3<Any?, i0.n_2, Int, Unit>,
    elevation: Float,
    shape: r.y0_2,
    colors: ScaffoldColors,
    composer: i0.n_2,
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
    if ((dirty and (sameBits or 1)) == sameBits && restartComposer.A()) {
        restartComposer.P()
    } else {
        val container = modifier.shadow(elevation.dp, shape).background(colors.containerColor, shape).clip(shape)
        val measurePolicy = r.r_2.a(r.j_2.c, u0.b_2.s, restartComposer, 0)
        val compositeKeyHash = restartComposer.P
        val localMap = restartComposer.n()
        val materialized = u0.a_2.d(restartComposer, container)
        restartComposer.Y()
        if (restartComposer.O) {
            restartComposer.m(t1.i_2.b)
        } else {
            restartComposer.h0()
        }
        i0.d_2.S(restartComposer, measurePolicy, t1.i_2.e)
        i0.d_2.S(restartComposer, localMap, t1.i_2.d)
        if (restartComposer.O || restartComposer.K() != compositeKeyHash) {
            a0.m_2.q(compositeKeyHash, restartComposer, compositeKeyHash, t1.i_2.f)
        }
        i0.d_2.S(restartComposer, materialized, t1.i_2.c)
        restartComposer.startProvider(LocalContentColor provides colors.contentColor)
        headerContent.invoke(restartComposer, 0)
        bodyContent.invoke(restartComposer, 0)
        RowOrColumnContent(footerContent, 0).invoke(restartComposer, 0)
        restartComposer.endProvider()
        restartComposer.r(true)
    }
    restartComposer.endRestartGroup()?.updateScope(
        ScaffoldLayoutBlock(headerContent, modifier, bodyContent, footerContent, elevation, shape, colors, changed)
    )
}
