/*
 * Wraps three ContentSlot dialog slots as untracked composable lambda instances, each under its
 * own fixed integer key.
 */
package app.invoice.ui

import androidx.compose.runtime.internal.composableLambdaInstance

object DialogComposables {

    val DialogContentState = composableLambdaInstance(334997719, false, ContentSlot.dialogContent)

    val DialogState = composableLambdaInstance(1131383936, false, ContentSlot.dialog)

    val DialogActionState = composableLambdaInstance(-1497709665, false, ContentSlot.dialogAction)
}
