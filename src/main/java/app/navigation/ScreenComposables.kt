/*
 * Holds three ComposableLambda objects, each created once with composableLambdaInstance with
 * tracking off. Each wraps a lambda from ScanComposables or ComposableSlot under its own fixed
 * key, so every use shares the same instance.
 */
package app.navigation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.invoice.ui.ComposableSlot
import app.invoice.ui.ScanComposables

/**
 * Provides reusable Compose content for the navigation graph.
 */
object ScreenComposables {
    @JvmField
    val rootComposable: ComposableLambda = composableLambdaInstance(-553273997, false, ScanComposables.ScanButton)
    @JvmField
    val detailComposable: ComposableLambda = composableLambdaInstance(1829283494, false, ComposableSlot.ProductsTab)
    @JvmField
    val formComposable: ComposableLambda = composableLambdaInstance(855560669, false, ComposableSlot.PacksTab)
}
