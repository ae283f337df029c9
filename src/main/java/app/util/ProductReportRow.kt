package app.util

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.currency2.Currency
import app.flow6.formatNumber
import app.theme.Dimens
import app.ui9.AppColors
import app.ui9.StringResources
import app.ui9.text
import coil.compose.AsyncImage
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import reportmodel.ProductReportItem

// A row of the products report. Its
// item's name, sum, quantity and stock there are ProductReportItem's model, price, sold and amount.

/** A product of the report: its photo (a click opens it), name and price, then what it sold and what is left. */
@Composable
fun ProductReportRow(
    productReportItem: ProductReportItem,
    currency: Currency,
    onPhotoClicked: (Any) -> Unit,
    onClicked: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClicked).padding(Dimens.contentPadding)) {
        Row {
            // The photo, 60 dp, or an empty frame when the product has none.
            val frame = Modifier.size(60.dp).clip(RoundedCornerShape(Dimens.small))
            val photo = productReportItem.photo
            if (photo != null) {
                AsyncImage(model = photo, contentDescription = null, modifier = frame.clickable { onPhotoClicked(photo) })
            } else {
                Box(frame.border(1.dp, colorResource(AppColors.onSurface), RoundedCornerShape(Dimens.small)))
            }
            Column(Modifier.padding(start = Dimens.contentPadding)) {
                Text(productReportItem.model, color = colorResource(AppColors.onSurface), style = MaterialTheme.typography.titleMedium)
                Text(formatNumber(productReportItem.price, 2) + " " + currency.symbol, color = colorResource(AppColors.highlight),
                    style = MaterialTheme.typography.bodyMedium)
            }
        }
        Row(Modifier.fillMaxWidth().padding(top = Dimens.small), horizontalArrangement = Arrangement.SpaceBetween) {
            val unit = productReportItem.unit.pluralLabel.text()
            Text(stringResource(StringResources.reportsSold) + ": " + formatNumber(productReportItem.sold, 3) + " " + unit,
                color = colorResource(AppColors.positive), style = MaterialTheme.typography.bodyMedium)
            Text(stringResource(StringResources.reportsRemainder) + ": " + formatNumber(productReportItem.amount, 3) + " " + unit,
                color = colorResource(AppColors.negative), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
