package app.theme

import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.buttons.ComposableRenderer
import app.ui.content.ContentRenderer

/**
 * Both composable singletons are created once, when this object is first loaded.
 */
object ThemeDefaults {
    val theme = composableLambdaInstance(-1913417203, false, ComposableRenderer.buttonSeven)

    init {
        // Second composable singleton; its instance is not kept.
        composableLambdaInstance(41107324, false, ContentRenderer.content)
    }
}
