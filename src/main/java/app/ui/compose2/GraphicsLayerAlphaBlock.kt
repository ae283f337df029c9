package app.ui.compose2

import app.state.ProgressModel
import kotlin.jvm.internal.Lambda

/**
 * Any ProgressModel passed in has its alpha overwritten with a fixed 0.99; nothing is read from
 * it.
 */
internal object GraphicsLayerAlphaBlock : Lambda<Unit>(1), Function1<ProgressModel, Unit> {
    override fun invoke(options: ProgressModel) {
        options.alpha = 0.99F
    }
}
