package app.ui.compose2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.jvm.internal.Lambda

internal object GradientDrawBlock : Lambda<Unit>(1), Function1<ContentDrawScope, Unit> {
    override fun invoke(options: ContentDrawScope) {
        // Stops at 0, 0.25, 0.75 and 1 keep the middle half opaque, while the outer quarters fade
        // to transparent: drawn with DstIn, the content fades out at both edges.
        val colorStops = arrayOf(
            0.0F to Color.Transparent,
            0.25F to Color.Black,
            0.75F to Color.Black,
            1.0F to Color.Transparent,
        )
        // Content is drawn before the rectangle, so the gradient is painted over the content, not
        // under it.
        options.drawContent()
        // Horizontal gradient: start at x 0, end at an unbounded x, both at y 0.
        val brush = Brush.linearGradient(
            *colorStops,
            start = Offset(0.0F, 0.0F),
            end = Offset(Float.POSITIVE_INFINITY, 0.0F),
            tileMode = TileMode.Clamp
        )
        // Blend mode 6 (DstIn) is passed explicitly; the other drawing parameters keep their defaults.
        options.drawRect(brush, blendMode = BlendMode.DstIn)
    }
}
