/*
 * Holds fixed composable lambda instances that wrap ComposableSlot content, so the same objects
 * are shared through this singleton.
 */
package app.components

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.invoice.ui.ComposableSlot

object CardComposables {
    val primaryContent: ComposableLambda = composableLambdaInstance(1420536946, false, ComposableSlot.ListItemTitle)
    val secondaryContent: ComposableLambda = composableLambdaInstance(-1373848101, false, ComposableSlot.ScanIcon)

    init {
        // This instance is created but not stored in any field.
        composableLambdaInstance(-2021017815, false, ComposableSlot.ExtraContent)
    }
}
