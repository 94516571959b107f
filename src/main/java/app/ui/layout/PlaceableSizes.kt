/*
 * Sizes of optional placeables for the text field's placement: a missing part counts as 0.
 */
package app.ui.layout

import androidx.compose.ui.layout.Placeable

object PlaceableSizes {
    /** The icon size in dp, which TextFieldLayoutBlock scales by the density. */
    const val iconSize = 40f

    fun widthOrZero(placeable: Placeable?): Int = placeable?.width ?: 0

    fun heightOrZero(placeable: Placeable?): Int = placeable?.height ?: 0
}
