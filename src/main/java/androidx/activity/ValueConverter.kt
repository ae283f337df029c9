/*
 * Picks one of many single-argument conversions by the id fixed at construction. invoke casts its
 * argument to the type that id expects and throws ClassCastException for any other type. Most ids
 * come in pairs that turn a Compose value into an AnimationVector and back. The low ids read
 * Android Resources or View state. The companion object holds shared instances bound to these ids,
 * so callers choose a conversion by named constant rather than by number.
 */
package androidx.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.dalsadex.R
import kotlin.math.roundToInt

class ValueConverter(
    val id: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Each branch returns at once. Ids 0 to 28 are matched directly, and every other id falls
        // to the Offset branch.
        when (id) {
            // Gives true only when the night bits of uiMode equal UI_MODE_NIGHT_YES.
            // UI_MODE_NIGHT_NO and an undefined night mode both give false.
            0 -> return (p1 as Resources).run {
                (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }
            // Returns null when the parent is not a View, as at the root of the hierarchy.
            1 -> return (p1 as View).run {
                parent as? View
            }
            // Gives null when no tag is set under this key or when the tag is not an
            // OnBackPressedDispatcherOwner.
            2 -> return (p1 as View).run {
                getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
            }
            3 -> return (p1 as Boolean).run {
                p1
            }
            4 -> return (p1 as Boolean).run {
                p1
            }
            5 -> return (p1 as Color).convert(c2.e_2.t).run {
                // Channels are packed in the order red, green, blue, alpha.
                AnimationVector4D(red, green, blue, alpha)
            }
            6 -> return (p1 as ColorSpace).run {
                // Pairs the shared ColorToVectorConverter, as the forward function, with a second
                // function built from this color space.
                TwoWayConverter(ColorToVectorConverter, n0.v_2(1, this))
            }

            7 -> return (p1 as TransformOrigin).run {
                // The pivot fractions go into v1 and v2, and id 8 reads them back in that order,
                // so TransformOrigin(0.5f, 0.25f) round-trips unchanged.
                AnimationVector2D(pivotFractionX, pivotFractionY)
            }

            8 -> return (p1 as AnimationVector2D).run {
                TransformOrigin(v1, v2)
            }
            9 -> return (p1 as Number).run {
                toInt()
                0
            }
            10 -> return (p1 as IntSize).run {
                IntSize(0, 0)
            }
            11 -> return (p1 as Number).run {
                toInt()
                0
            }
            12 -> return (p1 as IntSize).run {
                IntSize(0, 0)
            }
            13 -> return (p1 as o0.j1_2).run {
                n0.o0_2.d
            }
            14 -> return ignoreConfig(p1 as o0.k_2)
            15 -> return ignoreConfig(p1 as o0.k_2)
            16 -> return ignoreConfig(p1 as o0.k_2)
            17 -> return (p1 as DpOffset).run {
                // Stores the raw dp floats, and id 18 wraps them back in Dp, so the pair
                // round-trips without loss.
                AnimationVector2D(x.value, y.value)
            }
            18 -> return (p1 as AnimationVector2D).run {
                DpOffset(Dp(v1), Dp(v2))
            }
            19 -> return (p1 as Dp).run {
                AnimationVector1D(value)
            }
            20 -> return (p1 as AnimationVector1D).run {
                Dp(value)
            }
            21 -> return (p1 as Number).run {
                AnimationVector1D(toFloat())
            }
            22 -> return (p1 as AnimationVector1D).run {
                value
            }
            23 -> return (p1 as IntOffset).run {
                // Int coordinates become floats. Id 24 rounds them back with roundToInt, so an
                // animated (2.6f, -1.5f) lands on IntOffset(3, -1).
                AnimationVector2D(x.toFloat(), y.toFloat())
            }
            24 -> return (p1 as AnimationVector2D).run {
                IntOffset(v1.roundToInt(), v2.roundToInt())
            }
            25 -> return (p1 as IntSize).run {
                AnimationVector2D(width.toFloat(), height.toFloat())
            }
            26 -> return (p1 as AnimationVector2D).run {
                // Rounds rather than truncates, so an animated (99.5f, 40.4f) becomes IntSize(100,
                // 40).
                IntSize(v1.roundToInt(), v2.roundToInt())
            }
            27 -> return (p1 as Number).run {
                // toInt truncates first, so 2.9 animates from 2.0f. Id 28 truncates the animated
                // value back, so 2.99f gives 2.
                AnimationVector1D(toInt().toFloat())
            }
            28 -> return (p1 as AnimationVector1D).run {
                value.toInt()
            }
            else -> return (p1 as Offset).run {
                AnimationVector2D(x, y)
            }
        }
    }

    fun ignoreConfig(config: o0.k_2) {
    }

    companion object {
        /**
         * Each constant is one shared instance per id. Id 29 has no branch of its own and is
         * handled by else.
         */
        val BooleanIdentityConverter = ValueConverter(3)
        val BooleanIdentityAltConverter = ValueConverter(4)
        val IsNightModeConverter = ValueConverter(0)
        val FindParentViewConverter = ValueConverter(1)
        val FindDispatcherOwnerConverter = ValueConverter(2)
        val ColorSpaceConverter = ValueConverter(6)
        val ColorToVectorConverter = ValueConverter(5)
        val VectorToTransformOriginConverter = ValueConverter(8)
        val TransformOriginToVectorConverter = ValueConverter(7)
        val IntToZeroConverter = ValueConverter(9)
        val IntSizeToZeroConverter = ValueConverter(10)
        val IntToZeroAltConverter = ValueConverter(11)
        val IntSizeToZeroAltConverter = ValueConverter(12)
        val VectorToDpOffsetConverter = ValueConverter(18)
        val FloatToVectorConverter = ValueConverter(21)
        val VectorToFloatConverter = ValueConverter(22)
        val DpOffsetToVectorConverter = ValueConverter(17)
        val AnimateSpecConverter = ValueConverter(13)
        val DpToVectorConverter = ValueConverter(19)
        val VectorToDpConverter = ValueConverter(20)
        val IntOffsetToVectorConverter = ValueConverter(23)
        val VectorToIntOffsetConverter = ValueConverter(24)
        val IntSizeToVectorConverter = ValueConverter(25)
        val VectorToIntSizeConverter = ValueConverter(26)
        val IntToVectorConverter = ValueConverter(27)
        val VectorToIntConverter = ValueConverter(28)
        val OffsetToVectorConverter = ValueConverter(29)
        val EmptyConfigConverter = ValueConverter(16)
    }
}
