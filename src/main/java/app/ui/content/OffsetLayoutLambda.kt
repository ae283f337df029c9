/*
 * On each call, this placement lambda asks the holder's pool to animate toward targetOffset using
 * the holder's spec. It then places placeable at the packed value of the animated offset.
 */
package app.ui.content

import kotlin.jvm.internal.Lambda
import measure.Placeable
import measure.PlacementScope
import unit.PixelOffset

class OffsetLayoutLambda(
    @JvmField val animationHolder: AnimationHolder?,
    @JvmField val placeable: Placeable?,
    @JvmField val targetOffset: Long,
) : Lambda<Unit>(1), (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) =
        let {
            // animationHolder must be non-null here, or placement throws.
            val holder = animationHolder!!
            val offsetState = holder.pool.animate(
                holder.spec,
                TargetOffsetLambda(holder, targetOffset, 1)
            )
            PlacementScope.placeAt(
                scope,
                placeable,
                (offsetState.value as PixelOffset).packedValue
            )

            Unit
        }
}
