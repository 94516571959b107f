// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package r

import androidx.compose.foundation.layout.Arrangement

typealias y0_2 = androidx.compose.ui.graphics.Shape

object j_2 {
    val b: Arrangement.Horizontal = Arrangement.Start
    val c: Arrangement.Vertical = Arrangement.Top
}
