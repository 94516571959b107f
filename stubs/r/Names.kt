// stubs/: stand-in for the minified Compose names that app/ui/compose is written against; hands on to the real Compose.
package r

import androidx.compose.foundation.layout.Arrangement

typealias y0_2 = androidx.compose.ui.graphics.Shape

object j_2 {
    val b: Arrangement.Horizontal = Arrangement.Start
    val c: Arrangement.Vertical = Arrangement.Top
}
