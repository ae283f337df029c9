package app.ui7

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.currency2.Currency
import app.flow6.formatNumber
import app.theme.Dimens
import app.ui9.AppColors
import dev.icerock.moko.resources.compose.colorResource

/**
 * A total of a report (its callers and `app.conditional.LabeledTextContent`
 * give its parameters): the label, then the amount with two decimals and the currency symbol.
 */
@Composable
fun PriceLabel(
    modifier: Modifier = Modifier,
    label: String,
    value: Double,
    color: Color = colorResource(AppColors.textPrimary),
    currency: Currency,
) {
    Row(modifier = modifier.padding(vertical = Dimens.extraSmall)) {
        Text(label, color = colorResource(AppColors.textSecondary), style = MaterialTheme.typography.bodyMedium)
        Text(
            "${formatNumber(value, 2)} ${currency.symbol}",
            modifier = Modifier.padding(start = Dimens.small),
            color = color,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
