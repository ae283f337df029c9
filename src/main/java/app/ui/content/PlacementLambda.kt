/*
 * Places one child at the origin of a placement area, with mode choosing plain, layered, relative
 * or direction-mirrored placement.
 */
package app.ui.content

import app.ui.layout.PlacedItem
import app.ui.layout.PlacementArea
import app.ui.unit.Direction
import app.ui.unit.PixelOffset
import app.util.offsetOf
import kotlin.jvm.internal.Lambda

internal class PlacementLambda(
    private val mode: Int,
    private val placeable: PlacedItem,
) : Lambda<Unit>(1), (PlacementArea) -> Unit {
    override fun invoke(p1: PlacementArea) {
        val p = placeable
        when (mode) {
            // Modes grouped here behave the same as any unlisted mode: a plain place at zero
            // offset.
            1, 0, 2, 4, 5, 6, 9, 11 -> p1.place(p, 0, 0)
            7, 8 -> p1.placeWithLayer(p, 0, 0, 0.0f)
            3 -> {
                // Mirrors the x position for right-to-left layouts before placing.
                var o = PixelOffset.Zero
                // Direction is read from PlacementArea itself, not from p1. With parentWidth 300
                // and width 100, x becomes 200; a zero parent width leaves the offset at zero.
                if (PlacementArea.layoutDirection != Direction.Ltr && p1.parentWidth != 0) {
                    o = offsetOf(p1.parentWidth - p.width - o.x, o.y)
                }
                // The placeable's apparent offset is added on top of the mirrored position.
                val shift = p.apparentOffset
                p.placeAt(offsetOf(o.x + shift.x, shift.y + o.y), 0.0f, null)
            }
            10 -> p1.placeRelative(p, 0, 0)
            12 -> p1.placeWithLayer(p, 0, 0, 0.0f)
            else -> p1.place(p, 0, 0)
        }
    }
}
