/*
 * The vertical position shared by a text field's prefix, text, placeholder and suffix.
 */
package app.ui.compose

import androidx.compose.ui.layout.Placeable
import app.ui.layout.PlaceableSizes

object AlignmentUtils {
    /**
     * Centres [placeable] in [containerHeight] when [isCentered], else puts it at [topPadding]; it
     * never goes above half the label's height, where the raised label ends.
     */
    fun alignY(isCentered: Boolean, containerHeight: Int, topPadding: Int, label: Placeable?, placeable: Placeable): Int {
        val y = if (isCentered) Math.round((containerHeight - placeable.height) / 2.0f) else topPadding
        return maxOf(y, PlaceableSizes.heightOrZero(label) / 2)
    }
}
