/*
 * Packs many small navigation and drawing callbacks into one Function1 class whose id picks the
 * behaviour. The companion holds one shared instance for each id from 0 to 29, and invoke switches
 * on the id. The results range from a null or Unit result and a frame overlay drawn over content
 * to the None enter and exit transitions. Other ids delegate argument setup to configureArgument,
 * set a deep-link pattern, or make a pop-up inclusive. Each id expects its own argument type, so
 * an instance must only go to an API that passes that type.
 */
package app.nav

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.ui9.applyPopUpNavOptions
import kotlin.jvm.internal.Lambda
import app.theme.Dimens

class NavGraphLambda(@JvmField val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Thirty instances, ids 0 to 29, are created once; since behaviour depends only on id, sharing
     * them acts the same as creating new ones.
     */
    companion object {
        @JvmField val RETURNS_NULL = NavGraphLambda(0)
        @JvmField val FRAME_OVERLAY = NavGraphLambda(1)
        @JvmField val IGNORE_TEXT_2 = NavGraphLambda(2)
        @JvmField val IGNORE_TEXT_3 = NavGraphLambda(3)
        /**
         * Ids 4 and 5 return the library's None transitions whatever the argument, so the host
         * they are given to runs no enter or exit animation.
         */
        @JvmField val NAV_HOST_ENTER_TRANSITION = NavGraphLambda(4)
        @JvmField val NAV_HOST_EXIT_TRANSITION = NavGraphLambda(5)
        @JvmField val NAV_ARGUMENT_6 = NavGraphLambda(6)
        @JvmField val NAV_ARGUMENT_7 = NavGraphLambda(7)
        @JvmField val NAV_ARGUMENT_8 = NavGraphLambda(8)
        @JvmField val NAV_ARGUMENT_9 = NavGraphLambda(9)
        @JvmField val NAV_ARGUMENT_10 = NavGraphLambda(10)
        @JvmField val NAV_ARGUMENT_11 = NavGraphLambda(11)
        @JvmField val NAV_ARGUMENT_12 = NavGraphLambda(12)
        @JvmField val NAV_ARGUMENT_13 = NavGraphLambda(13)
        @JvmField val NAV_ARGUMENT_14 = NavGraphLambda(14)
        @JvmField val NAV_ARGUMENT_15 = NavGraphLambda(15)
        @JvmField val NAV_ARGUMENT_16 = NavGraphLambda(16)
        @JvmField val NAV_ARGUMENT_17 = NavGraphLambda(17)
        @JvmField val NAV_ARGUMENT_18 = NavGraphLambda(18)
        /**
         * UUID_DEEP_LINK is the only instance that expects a NavDeepLinkDslBuilder.
         */
        @JvmField val UUID_DEEP_LINK = NavGraphLambda(19)
        @JvmField val NAV_ARGUMENT_20 = NavGraphLambda(20)
        @JvmField val NAV_ARGUMENT_21 = NavGraphLambda(21)
        @JvmField val NAV_ARGUMENT_22 = NavGraphLambda(22)
        @JvmField val NAV_ARGUMENT_23 = NavGraphLambda(23)
        @JvmField val NAV_ARGUMENT_24 = NavGraphLambda(24)
        @JvmField val NAV_ARGUMENT_25 = NavGraphLambda(25)
        @JvmField val NAV_ARGUMENT_26 = NavGraphLambda(26)
        @JvmField val NAV_ARGUMENT_27 = NavGraphLambda(27)
        @JvmField val NAV_ARGUMENT_28 = NavGraphLambda(28)
        /**
         * POP_UP_TO_INCLUSIVE reaches invoke's else branch, because id 29 has no case of its own.
         */
        @JvmField val POP_UP_TO_INCLUSIVE = NavGraphLambda(29)
    }

    /**
     * Ids 8, 10, 12, 14, 15, 17, 18, 21, 22 and 26 set the type StringType, and id 13 BoolType.
     * Every other id, including 28 through the else branch, goes to
     * applyPopUpNavOptions (a nullable string).
     */
    fun configureArgument(builder: NavArgumentBuilder) {
        val defaultType = NavType.StringType
        // Ids with no argument case here, such as 0 to 5, 19 and 29, would also fall to else, but
        // invoke never calls this method for them.
        when (id) {
            6 -> applyPopUpNavOptions(builder)
            7 -> applyPopUpNavOptions(builder)
            8 -> builder.type = defaultType
            9 -> applyPopUpNavOptions(builder)
            10 -> builder.type = defaultType
            11 -> applyPopUpNavOptions(builder)
            12 -> builder.type = defaultType
            13 -> builder.type = NavType.BoolType
            14 -> builder.type = defaultType
            15 -> builder.type = defaultType
            16 -> applyPopUpNavOptions(builder)
            17 -> builder.type = defaultType
            18 -> builder.type = defaultType
            20 -> applyPopUpNavOptions(builder)
            21 -> builder.type = defaultType
            22 -> builder.type = defaultType
            23 -> applyPopUpNavOptions(builder)
            24 -> applyPopUpNavOptions(builder)
            25 -> applyPopUpNavOptions(builder)
            26 -> builder.type = defaultType
            27 -> applyPopUpNavOptions(builder)
            else -> applyPopUpNavOptions(builder)
        }
    }

    /**
     * The argument's type must match the id: NAV_ARGUMENT_6 given a PopUpToBuilder, or
     * FRAME_OVERLAY given anything but a ContentDrawScope, fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            // Id 0 neither reads nor casts its argument, so any value, null included, gives null.
            0 -> null
            1 -> {
                val drawScope = p1 as DrawScope
                val nodeScope = drawScope as ContentDrawScope
                // The frame is 90 % of the width and 30 % of the height; on a 1000 × 2000 px area
                // it is 900 × 600 px.
                val frameWidth = nodeScope.size.width * 0.9f
                val frameHeight = nodeScope.size.height * 0.3f
                // The content is drawn first, on the base canvas, so the dimming and the frame
                // land on top of it; ContentDrawScope draws no content unless this is called.
                nodeScope.drawContent()
                // The dimming and the frame go on a layer of their own, so that clearing the frame's
                // inside shows the content under it (a preview drawn here or on a surface beneath).
                drawScope.drawContext.canvas.saveLayer(Rect(Offset.Zero, nodeScope.size), Paint())
                // Dim the whole content, then draw a framed rounded rectangle in the centre
                drawScope.drawRect(Color(2566914048L))
                val horizontalSpace = nodeScope.size.width - frameWidth
                val divisor: Float = 2f
                // Half of the spare space on each axis centres the frame: for a 1000 × 2000 px
                // area and a 900 × 600 px frame, topLeft is (50, 700).
                val topLeft = Offset(horizontalSpace / divisor, (nodeScope.size.height - frameHeight) / divisor)
                val frameColor = Color.White
                val frameSize = Size(frameWidth, frameHeight)
                val cornerRadius = Dimens.cornerRadius
                // Dimens values are converted to pixels with this scope's density, so the corner
                // radius and the stroke width scale with the screen.
                val radiusPx = with(nodeScope) { cornerRadius.toPx() }
                // The order on the layer is dimming, then outline, then the clear; a clear drawn
                // before the dimming would be painted over again.
                drawScope.drawRoundRect(
                    frameColor,
                    topLeft,
                    frameSize,
                    CornerRadius(radiusPx, radiusPx),
                    Stroke(with(nodeScope) { Dimens.strokeWidth.toPx() }),
                )
                // The second shape reuses the same top-left corner, size and corner radius as the
                // stroked one but passes no style, so the two shapes line up exactly; it clears the
                // dimming inside the frame.
                val fillColor = Color.Transparent
                val innerSize = Size(frameWidth, frameHeight)
                val innerRadiusPx = with(nodeScope) { cornerRadius.toPx() }
                // BlendMode.Clear zeroes every pixel the shape covers in the layer whatever the
                // colour, so Color.Transparent only fills the colour parameter.
                drawScope.drawRoundRect(fillColor, topLeft, innerSize, CornerRadius(innerRadiusPx, innerRadiusPx), blendMode = BlendMode.Clear)
                // Restoring composites the layer onto the canvas and balances saveLayer; without
                // it, the canvas save count would stay one too high for later drawing.
                drawScope.drawContext.canvas.restore()
                Unit
            }
            // Text callbacks that ignore the text
            2 -> Unit
            3 -> Unit
            // Ids 4 and 5 return EnterTransition.None and ExitTransition.None without reading the
            // argument.
            4 -> EnterTransition.None
            5 -> ExitTransition.None
            // Ids 6 to 28, except 19, need a NavArgumentBuilder. They return Unit after
            // configuring it.
            6 -> {
                // Ids 6 to 28, apart from 19, run identical cases here; the only per-id difference
                // is the when inside configureArgument.
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            7 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            8 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            9 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            10 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            11 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            12 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            13 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            14 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            15 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            16 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            17 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            18 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            19 -> {
                // Id 19 sets the deep link's URI pattern in which the braces mark a placeholder
                // named uuid_arg_key.
                val builder = p1 as NavDeepLinkDslBuilder
                // Navigation copies the value matched by the placeholder into the argument whose
                // name equals it, uuid_arg_key here.
                builder.uriPattern = "https://app.example/uuid_arg_key={uuid_arg_key}"
                Unit
            }
            20 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            21 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            22 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            23 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            24 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            25 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            26 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            27 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            28 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            else -> {
                // Id 29, and any id not listed above, lands here and makes the pop-up inclusive.
                val builder = p1 as PopUpToBuilder
                // With inclusive set, popping up to the target also removes the target destination
                // itself from the back stack.
                builder.inclusive = true
                Unit
            }
        }
    }
}
