package app.ui.compose2

import app.draw.DrawScope
import app.draw.DrawScopeUtils
import app.lambdas.ContentDrawer
import app.state.ColorValue
import app.state.GradientBrush
import app.ui9.UiUtils
import kotlin.jvm.internal.Lambda

internal object GradientDrawBlock : Lambda<Unit>(1), Function1<DrawScope, Unit> {
    override fun invoke(options: DrawScope) {
        // Stops at 0, 0.25, 0.75 and 1 keep the middle half a flat colorMid, while the outer
        // quarters fade to colorEdge.
        val colorStops = arrayOf(
            0.0F to ColorValue(ColorValue.Companion.colorEdge),
            0.25F to ColorValue(ColorValue.Companion.colorMid),
            0.75F to ColorValue(ColorValue.Companion.colorMid),
            1.0F to ColorValue(ColorValue.Companion.colorEdge),
        )
        val dest = options as ContentDrawer
        // Content is drawn before the rectangle, so the gradient is painted over the content, not
        // under it.
        dest.drawContent()
        // Horizontal gradient: start at x 0, end at an unbounded x, both at y 0.
        val brush = GradientBrush(
            colors = colorStops.map { ColorValue(it.second.value) },
            stops = colorStops.map { it.first },
            start = UiUtils.packOffset(0.0F, 0.0F),
            end = UiUtils.packOffset(Float.POSITIVE_INFINITY, 0.0F),
            tileMode = 0
        )
        // Blend mode 6 is passed explicitly; mask 62 leaves the other drawing parameters at their defaults.
        DrawScopeUtils.drawRect(options, brush, 0L, 0L, 0.0F, null, 6, 62)
    }
}
