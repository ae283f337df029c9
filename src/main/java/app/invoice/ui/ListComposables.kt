package app.invoice.ui

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * These wrap ContentSlot lambdas under fixed keys; the search preview wrapper is built during
 * init.
 */
object ListComposables {

    val ScreenContentState = composableLambdaInstance(-338280235, false, ContentSlot.screenContent)

    val ListHeaderState = composableLambdaInstance(1139305342, false, ContentSlot.listHeader)

    init {
        // Preview content gets its own instance, which is not kept
        composableLambdaInstance(-185125012, false, ThemedComposables.ProductSearchPreview)
    }
}
