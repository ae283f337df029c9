/*
 * Lays out one product report row as a clickable column: the photo thumbnail beside the model and
 * price, then a row with the amount sold and the stock left, both in the product's unit.
 */
package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import app.ui9.text
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import reportmodel.ProductReportItem

// The report item's name, sum, quantity and stock are ProductReportItem's model, price, sold and amount.

/**
 * A single row in the product report list.
 */
@Composable
fun ProductReportRow(
    productReportItem: ProductReportItem,
    currency: Currency,
    onPhotoClicked: (Any) -> Unit,
    onClicked: () -> Unit,
) {
    // Each child's modifier chain starts from the bare Modifier rather than from one the caller
    // passes in.
    val base = Modifier
    // The same padding is the row's outer inset and the gap between the photo and the text column,
    // so both stay equal.
    val padding = Dimens.contentPadding
    val typography = MaterialTheme.typography
    // Outer column
    Column(base.clickable(onClick = onClicked).padding(padding)) {
        // Photo and title row
        Row {
            PhotoThumbnail(productReportItem.photo, onPhotoClicked)
            Column(base.padding(start = padding)) {
                Text(productReportItem.model, color = colorResource(AppColors.onSurface), style = typography.titleSmall)
                // The text is format(sum, 2), then a space, then the currency symbol.
                Text(
                    formatNumber(productReportItem.price, 2) + " " + currency.symbol,
                    color = colorResource(AppColors.highlight), style = typography.bodySmall,
                )
            }
        }
        // Quantity summary row
        Row(base.fillMaxWidth().padding(top = Dimens.small), horizontalArrangement = Arrangement.SpaceBetween) {
            // The unit's plural label is read once and follows both counts.
            val unit = productReportItem.unit.pluralLabel.text()
            // The sold and stock counts use three fraction digits, where the price uses two;
            // SpaceBetween pushes sold to the left edge and stock to the right.
            Text(
                stringResource(StringResources.reportsSold) + ": " + formatNumber(productReportItem.sold, 3) + " " + unit,
                color = colorResource(AppColors.positive), style = typography.bodySmall,
            )
            // Stock is shown in the negative colour and sold in the positive one, whatever their
            // values.
            Text(
                stringResource(StringResources.reportsRemainder) + ": " + formatNumber(productReportItem.amount, 3) + " " + unit,
                color = colorResource(AppColors.negative), style = typography.bodySmall,
            )
        }
    }
}
