// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package r1

import androidx.compose.ui.layout.Placeable

typealias p0_2 = Placeable
typealias j0_2 = androidx.compose.ui.layout.MeasureScope

class o0_2(val scope: Placeable.PlacementScope) {
    companion object {
        /** Places at a packed offset: x in the high 32 bits, y in the low. */
        fun e(scope: o0_2, placeable: Placeable, offset: Long) = f(scope, placeable, (offset shr 32).toInt(), offset.toInt())

        fun f(scope: o0_2, placeable: Placeable, x: Int, y: Int) = with(scope.scope) { placeable.placeRelative(x, y) }
    }
}
