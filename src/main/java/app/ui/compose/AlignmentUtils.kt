/*
 * The vertical position shared by a text field's prefix, text, placeholder and suffix.
 */
package app.ui.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import app.ui.layout.PlaceableSizes

object AlignmentUtils {
    /**
     * Centres [placeable] in [containerHeight] when [isCentered], else puts it at [topPadding]; it
     * never goes above half the label's height, where the raised label ends.
     */
    fun alignY(isCentered: Boolean, containerHeight: Int, topPadding: Int, label: Placeable?, placeable: Placeable): Int {
        val y = if (isCentered) Alignment.CenterVertically.align(placeable.height, containerHeight) else topPadding
        return maxOf(y, PlaceableSizes.heightOrZero(label) / 2)
    }
}
