/*
 * Holds one shared composable lambda instance for the scan-prompt slot; the header, body and
 * footer instances in init are created when this object is first accessed.
 */
package app.product.form

import androidx.compose.runtime.internal.composableLambdaInstance
import app.invoice.ui.ComposableSlot

internal object ComposeSingletons {
    val defaultContent = composableLambdaInstance(-1615983189, false, ComposableSlot.ScanPrompt)

    // Остальные экземпляры создаются, но не сохраняются.
    init {
        composableLambdaInstance(221133613, false, ComposableSlot.HeaderSlot)
        composableLambdaInstance(-1499510314, false, ComposableSlot.BodySlot)
        composableLambdaInstance(-2059458396, false, ComposableSlot.FooterSlot)
    }
}
