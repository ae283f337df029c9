/*
 * Renders a stacked header with a title line that is always shown and, only when showAction is
 * true, a row that pairs a second label with a checkbox pushed to the far end. The composable
 * keeps no state of its own: the checkbox mirrors enabled, and clicks are reported through
 * onAction.
 */
package app.invoice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.CheckboxItem
import app.ui.components.ContentSpacing
import app.ui9.ColorResources
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun InvoiceHeaderContent(
    showAction: Boolean,
    enabled: Boolean,
    onAction: () -> Unit,
) {
    Column {
        Text(
            stringResource(StringResources.financeEnterRepaymentAmount),
            color = colorResource(ColorResources.textPrimary),
            style = MaterialTheme.typography.bodyLarge,
        )

        // When showAction is false, the row and its checkbox are left out of composition entirely,
        // not merely hidden.
        if (showAction) {
            Row(
                Modifier.fillMaxWidth().padding(top = ContentSpacing.section),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(StringResources.financeAmountInUsd),
                    color = colorResource(ColorResources.textPrimary),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The checkbox is controlled: a click only calls onAction, so it stays as drawn
                // until the caller passes a new enabled value.
                CheckboxItem(checked = enabled) { onAction() }
            }
        }
    }
}
