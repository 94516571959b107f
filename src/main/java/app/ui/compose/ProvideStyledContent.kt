/*
 * Provides a text style, merged over the current LocalTextStyle, to its content. Written with an
 * explicit composer and changed flags like the other calls in this package; its restart scope
 * replays the call through DelegatingComposable(changed, 0, style, content).
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle

private const val PROVIDE_STYLED_CONTENT_KEY = 0x5e7c0de

fun ProvideStyledContent(style: TextStyle, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(PROVIDE_STYLED_CONTENT_KEY)
    var dirty = changed
    if ((changed and 6) == 0) dirty = dirty or if (restartComposer.changed(style)) 4 else 2
    if ((changed and 48) == 0) dirty = dirty or if (restartComposer.changedInstance(content)) 32 else 16
    // Skip when both arguments are unchanged, nothing forces the call and the composer allows it.
    if ((dirty and 19) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // The provider has no restart group of its own, so what content reads restarts this call.
        restartComposer.startProvider(LocalTextStyle provides restartComposer.consume(LocalTextStyle).merge(style))
        content.invoke(restartComposer, (dirty shr 3) and 14)
        restartComposer.endProvider()
    }
    restartComposer.endRestartGroup()?.updateScope(DelegatingComposable(changed, 0, style, content))
}
