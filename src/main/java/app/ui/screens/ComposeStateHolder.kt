package app.ui.screens

import app.barcode.ScreenContent

/**
 * Holds one lambda instance created at class load and shared by every caller, always under the
 * same fixed key.
 */
object ComposeStateHolder {
    // Composable lambda instance registered under a fixed key.
    @JvmField
    val lazyStateKey = kotlin.jvm.internal.i_2.m(ScreenContent.editIcon, false, 1217001330)
}
