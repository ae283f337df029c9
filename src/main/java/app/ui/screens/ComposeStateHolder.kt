package app.ui.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import app.barcode.ScreenContent

/**
 * Holds one lambda instance created at class load and shared by every caller, always under the
 * same fixed key.
 */
object ComposeStateHolder {
    // Composable lambda instance registered under a fixed key.
    @JvmField
    val lazyStateKey = composableLambdaInstance(1217001330, false, ScreenContent.editIcon)
}
