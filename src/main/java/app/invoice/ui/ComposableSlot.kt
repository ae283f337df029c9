package app.invoice.ui

import androidx.compose.material3.v0_2
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each slot wraps a lambda under a fixed integer key; keep the keys distinct when adding slots.
 */
object ComposableSlot {

    val ScreenHeader = composableLambdaInstance(-444214899, false, v0_2.I)

    val ScreenFooter = composableLambdaInstance(648570383, false, ContentSlot.screenFooter)

    /**
     * This wrapper is built once, when the object is first initialised.
     */
    init {
        // Preview content gets its own instance, which is not kept
        composableLambdaInstance(588864159, false, ThemedComposables.ProductEditorPreview)
    }
}
