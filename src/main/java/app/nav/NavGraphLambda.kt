package app.nav

import app.ui9.AppUtilsKt
import kotlin.jvm.internal.Lambda
import app.ui.content.p0_2
import app.ui.content.q0_2
import app.lambdas.f0_2
import theme.Dimens
import app.ui9.ta_2
import u4.m0
import u4.r0_2
import u4.u_2

/**
 * One class covers many small callbacks. The id picks which branch of invoke runs, and the
 * companion holds one shared instance per id, so two instances with the same id behave
 * identically.
 */
class NavGraphLambda(@JvmField val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    companion object {
        @JvmField val RETURNS_NULL = NavGraphLambda(0)
        @JvmField val FRAME_OVERLAY = NavGraphLambda(1)
        @JvmField val IGNORE_TEXT_2 = NavGraphLambda(2)
        @JvmField val IGNORE_TEXT_3 = NavGraphLambda(3)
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
        @JvmField val POP_UP_TO_INCLUSIVE = NavGraphLambda(29)
    }

    /**
     * Ids 8, 10, 12, 14, 15, 17, 18, 21, 22 and 26 pass m0.j to builder.a, and id 13 passes m0.h.
     * Every other id, including 28 through the else branch, goes to
     * AppUtilsKt.configureNavArgument.
     */
    fun configureArgument(builder: u4.g_2) {
        val defaultType = m0.j
        when (id) {
            6 -> AppUtilsKt.configureNavArgument(builder)
            7 -> AppUtilsKt.configureNavArgument(builder)
            8 -> builder.a(defaultType)
            9 -> AppUtilsKt.configureNavArgument(builder)
            10 -> builder.a(defaultType)
            11 -> AppUtilsKt.configureNavArgument(builder)
            12 -> builder.a(defaultType)
            13 -> builder.a(m0.h)
            14 -> builder.a(defaultType)
            15 -> builder.a(defaultType)
            16 -> AppUtilsKt.configureNavArgument(builder)
            17 -> builder.a(defaultType)
            18 -> builder.a(defaultType)
            20 -> AppUtilsKt.configureNavArgument(builder)
            21 -> builder.a(defaultType)
            22 -> builder.a(defaultType)
            23 -> AppUtilsKt.configureNavArgument(builder)
            24 -> AppUtilsKt.configureNavArgument(builder)
            25 -> AppUtilsKt.configureNavArgument(builder)
            26 -> builder.a(defaultType)
            27 -> AppUtilsKt.configureNavArgument(builder)
            else -> AppUtilsKt.configureNavArgument(builder)
        }
    }

    /**
     * p1 is cast to the type each id expects, so an argument of another type throws
     * ClassCastException instead of being ignored.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            // Id 0 returns null for any input, including null.
            0 -> null
            1 -> {
                val drawScope = p1 as d2.e_2
                val nodeScope = drawScope as f0_2
                // The frame spans 90% of the width and 30% of the height. For a 1000 x 2000 area
                // that is 900 x 600.
                val frameWidth = a2.f_2.d(nodeScope.k()) * 0.9f
                val frameHeight = a2.f_2.b(nodeScope.k()) * 0.3f
                nodeScope.a()
                // Dim the whole content, then draw a framed rounded rectangle in the centre
                d2.f_2.B0(drawScope, androidx.compose.ui.graphics.a_2.c(2566914048L), 0L, 0L, 0.0f, 126)
                // Taking half the leftover space on each axis centres the frame. For 1000 x 2000
                // the top-left corner is (50, 700).
                val horizontalSpace = a2.f_2.d(nodeScope.k()) - frameWidth
                val divisor: Float = 2f
                val topLeft = ta_2.c(horizontalSpace / divisor, (a2.f_2.b(nodeScope.k()) - frameHeight) / divisor)
                val frameColor = b2.q_2.c
                val frameSize = kotlin.jvm.internal.i_2.g(frameWidth, frameHeight)
                val cornerRadius = Dimens.cornerRadius
                val radiusPx = nodeScope.g0(cornerRadius)
                // The first shape is drawn with a stroke style whose width comes from
                // Dimens.strokeWidth.
                d2.f_2.u(
                    drawScope,
                    frameColor,
                    topLeft,
                    frameSize,
                    jl.a_2.c(radiusPx, radiusPx),
                    d2.j_2(nodeScope.g0(Dimens.strokeWidth), 0.0f, 0, 0, 30),
                    224,
                )
                // The second shape reuses the same top-left corner, size and corner radius as the
                // stroked one but passes no style, so the two shapes line up exactly.
                val fillColor = b2.q_2.g
                val innerSize = kotlin.jvm.internal.i_2.g(frameWidth, frameHeight)
                val innerRadiusPx = nodeScope.g0(cornerRadius)
                d2.f_2.u(drawScope, fillColor, topLeft, innerSize, jl.a_2.c(innerRadiusPx, innerRadiusPx), null, 240)
                Unit
            }
            // Text callbacks that ignore the text
            2 -> Unit
            3 -> Unit
            // Ids 4 and 5 return p0_2.b and q0_2.b without reading the argument.
            4 -> p0_2.b
            5 -> q0_2.b
            // Ids 6 to 28, except 19, need a u4.g_2 argument builder. They return Unit after
            // configuring it.
            6 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            7 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            8 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            9 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            10 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            11 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            12 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            13 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            14 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            15 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            16 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            17 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            18 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            19 -> {
                // Id 19 sets builder.b to a URI pattern in which the braces mark a placeholder
                // named uuid_arg_key.
                val builder = p1 as u_2
                builder.b = "https://app.example/uuid_arg_key={uuid_arg_key}"
                Unit
            }
            20 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            21 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            22 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            23 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            24 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            25 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            26 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            27 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            28 -> {
                configureArgument(p1 as u4.g_2)
                Unit
            }
            else -> {
                // Id 29, and any id not listed above, lands here and sets r0_2.a to true.
                val builder = p1 as r0_2
                builder.a = true
                Unit
            }
        }
    }
}
