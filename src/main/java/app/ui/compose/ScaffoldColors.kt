/*
 * The colors of a ScaffoldContent container.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Color

/**
 * @property containerColor The container's background.
 * @property contentColor The LocalContentColor given to the header, body and footer.
 */
data class ScaffoldColors(
    val containerColor: Color,
    val contentColor: Color,
)
