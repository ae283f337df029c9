/*
 * Draws one row of the sales report for a Sale in the given Currency. A top line carries the date,
 * the order count and the sum, and optional detail lines for discount and debt follow it. Each
 * amount goes through formatNumber with 2 digits and then gets the currency symbol.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.currency2.Currency
import app.flow6.formatNumber
import app.theme.Dimens
import app.ui9.AppColors
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import reportmodel.Sale

/**
 * One row of the sales report: its date, orders and sum, and below them its
 * discounts and its sales on credit when those are shown and not zero.
 */
@Composable
fun ContentSurface(sale: Sale, currency: Currency, showDiscounts: Boolean, showDebts: Boolean) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.medium, vertical = Dimens.small)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The date and the order count both have weight 1, so they split equally whatever
            // width the unweighted sum leaves; a long sum narrows both columns.
            Text(sale.date.toString(), modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            Text("${sale.amountOfOrders}", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            Text("${formatNumber(sale.totalPrice, 2)} ${currency.symbol}", style = MaterialTheme.typography.bodyMedium)
        }
        // The discount is compared exactly with 0.0, so a discount of 0.0 draws no line even when
        // showDiscounts is on, while any non-zero value, however small, draws one.
        if (showDiscounts && sale.discount != 0.0) {
            Text(
                "${stringResource(StringResources.reportsDiscount)}: ${formatNumber(sale.discount, 2)} ${currency.symbol}",
                color = colorResource(AppColors.secondaryText),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The debt line follows the same rule as the discount, but it is drawn in the negative
        // colour instead of the secondary text colour.
        if (showDebts && sale.debt != 0.0) {
            Text(
                "${stringResource(StringResources.reportsOnDebt)}: ${formatNumber(sale.debt, 2)} ${currency.symbol}",
                color = colorResource(AppColors.negative),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
