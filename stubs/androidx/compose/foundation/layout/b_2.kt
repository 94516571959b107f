// stubs/: stand-in for the minified Compose names that app/ui/compose is written against; hands on to the real Compose.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.LayoutDirection

object b_2 {
    fun d(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateStartPadding(direction).value
}
