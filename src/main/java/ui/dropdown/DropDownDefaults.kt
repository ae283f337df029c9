/*
 * Holds two fixed composable slots: a template that draws ProductPicker and content that draws
 * CloseCircleIcon.
 */
package ui.dropdown

import androidx.compose.runtime.Composable
import app.invoice.ui.ProductPicker
import app.ui.components.CloseCircleIcon

object  DropDownDefaults {

    val defaultTemplate: @Composable () -> Unit = {
        ProductPicker()
    }

    val defaultContent: @Composable () -> Unit = {
        CloseCircleIcon()
    }
}
