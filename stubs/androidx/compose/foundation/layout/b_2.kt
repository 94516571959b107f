// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.LayoutDirection

object b_2 {
    fun d(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateStartPadding(direction).value
}
