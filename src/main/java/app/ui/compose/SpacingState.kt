/*
 * The state that TextFieldLayoutBlock places a text field's parts by.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues

/**
 * @property progress The label's progress from its resting position (0) to its raised one (1).
 * @property isCentered Whether the parts are centred vertically rather than placed at the top padding.
 * @property padding The padding around the field's content.
 */
class SpacingState(
    val progress: Float,
    val isCentered: Boolean,
    val padding: PaddingValues,
)
