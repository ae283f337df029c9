/*
 * Shows a white rounded card with two label-value rows, the total amount and the amount of debts.
 * Each value has 2 decimals and the default currency symbol. The function holds no state and only
 * reads its three arguments, so it is redrawn when total, defaultCurrency or dueAmount change.
 */
package app.chart

import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.Color
import app.currency2.Currency
import app.flow6.formatNumber
import app.theme.Dimens
import app.ui9.AppColors
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun StatisticsSummary(total: Double, defaultCurrency: Currency, dueAmount: Double) {
    // The background is applied before the padding, so the white shape also covers the padded
    // area.
    Column(
        modifier = Modifier
            .background(Color.White, MaterialTheme.shapes.medium)
            .padding(horizontal = Dimens.medium)
            .padding(vertical = Dimens.medium)
    ) {
        // SpaceBetween pushes the label to the start and the value to the end of the full-width
        // row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringResources.reportsTotalAmount),
                color = colorResource(AppColors.primaryText),
                style = MaterialTheme.typography.bodyLarge
            )
            // Only the total value uses the accent color; the debt value stays in the primary text
            // color.
            Text(
                text = "${formatNumber(total, 2)} ${defaultCurrency.symbol}",
                color = colorResource(AppColors.accent),
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // Top padding separates the debt row from the total row above it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.small),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringResources.reportsAmountOfDebts),
                color = colorResource(AppColors.primaryText),
                style = MaterialTheme.typography.bodyLarge
            )
            // With dueAmount 12.5 this passes formatNumber(12.5, 2) and appends the symbol after a
            // single space.
            Text(
                text = "${formatNumber(dueAmount, 2)} ${defaultCurrency.symbol}",
                color = colorResource(AppColors.primaryText),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
