// stubs/: stand-in for minified Compose names, handed on to the real Compose.
// Member names such as composer.A() or placeable.i, as extensions in the callers' own package.
@file:OptIn(InternalComposeApi::class)

package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

internal fun Composer.A(): Boolean = skipping
internal fun Composer.P() = skipToGroupEnd()
internal val Composer.P: Int get() = compoundKeyHash
internal fun Composer.n() = currentCompositionLocalMap
internal val Composer.a get() = applier
internal fun Composer.Y() = startReusableNode()
internal val Composer.O get() = inserting
internal fun <T> Composer.m(factory: () -> T) = createNode(factory)
internal fun Composer.h0() = useNode()
internal fun Composer.K(): Any? = rememberedValue()
internal fun Composer.r(@Suppress("UNUSED_PARAMETER") b: Boolean) = endNode()

internal val Placeable.i get() = height
internal val Placeable.c get() = width
internal fun MeasureScope.c() = density
internal fun PaddingValues.d() = calculateTopPadding().value

internal fun ComposableLambda.a(value: Any?, composer: Composer, changed: Int) {
    invoke(value, composer, changed)
}
