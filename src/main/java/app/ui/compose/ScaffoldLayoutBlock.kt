/*
 * Stores every argument of one ScaffoldContent call so that call can run again as composable
 * content. invoke ignores its own flags and always passes i0.d_2.V(changed or 1) in their place.
 */
package app.ui.compose

/**
 * Composable content that calls [ScaffoldContent] with the stored arguments.
 */
class ScaffoldLayoutBlock(
    val headerContent: Function2<i0.n_2, Int, Unit>,
    val modifier: u0.o_2,
    val bodyContent: Function2<i0.n_2, Int, Unit>,
    val footerContent: Function3<Any?, i0.n_2, Int, Unit>,
    val elevation: Float,
    val shape: r.y0_2,
    val colors: ScaffoldColors,
    val changed: Int,
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<i0.n_2, Int, Unit> {

    override fun invoke(composer: i0.n_2, flags: Int) {
        val updatedFlags = i0.d_2.V(changed or 1)
        ScaffoldContent(
            headerContent, modifier, bodyContent, footerContent, elevation, shape, colors,
            composer, updatedFlags
        )
    }
}
