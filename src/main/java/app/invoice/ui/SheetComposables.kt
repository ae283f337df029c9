/*
 * Holds the themed alarm image and two ContentSlot sheet slots as untracked composable lambda
 * instances with fixed keys.
 */
package app.invoice.ui

import androidx.compose.runtime.internal.composableLambdaInstance

object SheetComposables {

    val AlarmIcon = composableLambdaInstance(-2104611198, false, ThemedComposables.AlarmIcon)

    val SheetState = composableLambdaInstance(-379223929, false, ContentSlot.sheet)

    val SheetActionState = composableLambdaInstance(-1077604368, false, ContentSlot.sheetAction)

    /**
     * Runs once, when SheetComposables is first accessed.
     */
    init {
        // Preview content gets its own instance, which is not kept
        composableLambdaInstance(1260819661, false, ThemedComposables.NameInputPreview)
    }
}
