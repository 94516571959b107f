/*
 * Stores every argument of one ScaffoldContent call so that call can run again as composable
 * content. invoke ignores its own flags and always passes updateChangedFlags(changed or 1) in their
 * place.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Composable content that calls [ScaffoldContent] with the stored arguments.
 */
class ScaffoldLayoutBlock(
    val headerContent: Function2<Composer, Int, Unit>,
    val modifier: Modifier,
    val bodyContent: Function2<Composer, Int, Unit>,
    val footerContent: Function3<Any?, Composer, Int, Unit>,
    val elevation: Float,
    val shape: Shape,
    val colors: ScaffoldColors,
    val changed: Int,
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        val updatedFlags = ComposeCalls.updateChangedFlags(changed or 1)
        ScaffoldContent(
            headerContent, modifier, bodyContent, footerContent, elevation, shape, colors,
            composer, updatedFlags
        )
    }
}
