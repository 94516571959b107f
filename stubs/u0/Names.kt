// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package u0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias o_2 = Modifier

object b_2 {
    val r: Alignment.Vertical = Alignment.Top
    val s: Alignment.Horizontal = Alignment.Start
}

object l_2 {
    val b: Modifier = Modifier
}
