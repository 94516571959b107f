/*
 * Places the measured parts of a text field in pixels. The container goes at the origin, and the
 * field area is totalHeight minus the supporting text, which sits below that area. Icons are
 * centred in the field area at the two edges, and the label's y follows progress. Prefix, text
 * field, placeholder and suffix all take their y from AlignmentUtils.alignY with the same inputs
 * apart from the placeable. Horizontally, parts run rightward from the leading icon and leftward
 * from totalWidth past the trailing icon and suffix.
 */
package app.ui.compose

import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.lerp
import app.ui.layout.PlaceableSizes
import kotlin.math.roundToInt

/**
 * A placement block that arranges all the components of a text field according to the [layoutConfig] state.
 *
 * @property totalHeight The total height of the text field layout, including the supporting text.
 * @property totalWidth The total width of the text field layout.
 * @property leadingIcon The optional leading icon placeable.
 * @property trailingIcon The optional trailing icon placeable.
 * @property prefix The optional prefix placeable.
 * @property suffix The optional suffix placeable.
 * @property textField The main text field placeable.
 * @property label The optional label placeable.
 * @property placeholder The optional placeholder placeable.
 * @property outlinePlaceable The container placeable, placed at the origin.
 * @property supportingText The optional supporting text placeable, placed below the field.
 * @property layoutConfig The state providing progress, centering and padding.
 * @property measureScope The scope that provides density and layout direction information.
 */
class TextFieldLayoutBlock(
    val totalHeight: Int,
    val totalWidth: Int,
    val leadingIcon: Placeable?,
    val trailingIcon: Placeable?,
    val prefix: Placeable?,
    val suffix: Placeable?,
    val textField: Placeable,
    val label: Placeable?,
    val placeholder: Placeable?,
    val outlinePlaceable: Placeable,
    val supportingText: Placeable?,
    val layoutConfig: SpacingState,
    val measureScope: MeasureScope,
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

    /**
     * Places the various components of the text field layout on the provided [scope].
     */
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        // Progress value used to move the label between its positions.
        val progress = layoutConfig.progress

        // Density of the device's screen, used for scaling pixel values.
        val density = measureScope.density

        // The layout direction (left-to-right or right-to-left).
        val direction = measureScope.layoutDirection

        // Position the container placeable at the origin.
        outlinePlaceable.placeRelative(IntOffset.Zero)

        // The height available to the field, above the supporting text.
        val supportingHeight = PlaceableSizes.heightOrZero(supportingText)
        // With totalHeight 80 and a supporting height of 16 this is 64, which is also the y given
        // to the supporting text at the end.
        val containerHeight = totalHeight - supportingHeight

        val padding = layoutConfig.padding

        // Calculates the top padding of the layout in pixels.
        val topPadding = (padding.calculateTopPadding().value * density).roundToInt()

        // Calculates the starting padding in pixels, considering the current layout direction.
        val startPadding =
            (padding.calculateStartPadding(direction).value * density).roundToInt()

        // Scaled icon size, taking into account the display density.
        val iconSizeScaled = PlaceableSizes.iconSize * density

        // Place the leading icon if present, vertically centered.
        // Centring rounds half of containerHeight minus the height: 64 and 24 give 20, while 64 and
        // 23 give 20.5, which rounds to 21.
        if (leadingIcon != null) {
            leadingIcon.placeRelative(
                0,
                Alignment.CenterVertically.align(leadingIcon.height, containerHeight),
            )
        }

        // Determines whether the content is vertically centered.
        val isCentered = layoutConfig.isCentered

        // Place the label if present, moving it according to the progress.
        if (label != null) {
            // The label's y comes from progress and two positions. The first is the centred value
            // or topPadding. The second is minus half of its height with integer division, so a
            // height of 15 gives -7.
            val labelY = lerp(
                if (isCentered) {
                    Alignment.CenterVertically.align(label.height, containerHeight)
                } else {
                    topPadding
                },
                -(label.height / 2),
                progress,
            )
            // With no leading icon the label starts at startPadding. Otherwise the icon-width
            // excess shrinks as progress goes from 0 to 1: a width of 48 with iconSizeScaled 40
            // adds 8 at progress 0, 4 at 0.5 and 0 at 1.
            label.placeRelative(
                (if (leadingIcon == null) {
                    0.0f
                } else {
                    (1 - progress) * (PlaceableSizes.widthOrZero(leadingIcon) - iconSizeScaled)
                }).roundToInt() + startPadding,
                labelY,
            )
        }

        // Place the prefix if present, right after the leading icon.
        if (prefix != null) {
            // The prefix sits directly after the leading icon, or at x 0 when widthOrZero gets no
            // icon.
            prefix.placeRelative(
                PlaceableSizes.widthOrZero(leadingIcon),
                AlignmentUtils.alignY(isCentered, containerHeight, topPadding, label, prefix),
            )
        }

        // The X position for elements following the leading icon and prefix.
        val leadingWidth = PlaceableSizes.widthOrZero(leadingIcon)
        // The text field and the placeholder share this x, so a leading icon 48 wide and a prefix
        // 20 wide give 68.
        val textX = PlaceableSizes.widthOrZero(prefix) + leadingWidth

        // Place the text field.
        textField.placeRelative(
            textX,
            AlignmentUtils.alignY(isCentered, containerHeight, topPadding, label, textField),
        )

        // Place the placeholder if present, aligned with the text field.
        if (placeholder != null) {
            placeholder.placeRelative(
                textX,
                AlignmentUtils.alignY(isCentered, containerHeight, topPadding, label, placeholder),
            )
        }

        // Place the suffix if present, before the trailing icon.
        if (suffix != null) {
            // The suffix is measured back from the right: totalWidth 300, a trailing icon 48 wide
            // and a suffix 30 wide put it at 222.
            suffix.placeRelative(
                totalWidth - PlaceableSizes.widthOrZero(trailingIcon) - suffix.width,
                AlignmentUtils.alignY(isCentered, containerHeight, topPadding, label, suffix),
            )
        }

        // Place the trailing icon if present, at the end and vertically centered.
        if (trailingIcon != null) {
            // The icon is right-aligned by its width against totalWidth and centred in
            // containerHeight the same way as the leading icon.
            trailingIcon.placeRelative(
                totalWidth - trailingIcon.width,
                Alignment.CenterVertically.align(trailingIcon.height, containerHeight),
            )
        }

        // Place the supporting text below the field.
        if (supportingText != null) {
            // x 0 and y containerHeight put it directly under the field area, whatever the
            // positions of the other parts.
            supportingText.placeRelative(0, containerHeight)
        }
    }
}
