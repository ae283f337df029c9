package app.ui.compose2

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda

/**
 * Any GraphicsLayerScope passed in has its alpha overwritten with a fixed 0.99; nothing is read from
 * it.
 */
internal object GraphicsLayerAlphaBlock : Lambda<Unit>(1), Function1<GraphicsLayerScope, Unit> {
    override fun invoke(options: GraphicsLayerScope) {
        options.alpha = 0.99F
    }
}
