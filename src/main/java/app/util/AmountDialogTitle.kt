package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui9.LabeledCheckbox
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

// The amount dialog's title (showAmountEditor), written from its call.

/** The dialog's title; where the rate shows, a box below it says the amount is in dollars (no rate asked then). */
@Composable
fun AmountDialogTitle(isRateVisible: Boolean, isAmountInUsd: Boolean, onAmountInUsdCheckedChange: () -> Unit) {
    Column {
        Text(stringResource(StringResources.financeEnterRepaymentAmount), style = MaterialTheme.typography.titleLarge)
        if (isRateVisible) {
            LabeledCheckbox(label = stringResource(StringResources.financeAmountInUsd), checked = isAmountInUsd) {
                onAmountInUsdCheckedChange()
            }
        }
    }
}
