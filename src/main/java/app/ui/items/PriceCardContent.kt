/*
 * Fills one row of a card's column with the total label on the left and the price on the right,
 * both in the title style and text color.
 */
package app.ui.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui9.AppColors
import app.ui9.StringResources
import app.flow6.formatNumber
import app.theme.Dimens
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * Card row with the total label and the price formatted with two decimals.
 */
class PriceCardContent(
    val price: Double,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // SpaceBetween pushes the two texts to opposite ends of the full-width row, with the row's
        // medium padding around them.
        Row(
            modifier = Modifier.fillMaxWidth().padding(Dimens.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(StringResources.total),
                color = colorResource(AppColors.textColor),
                style = MaterialTheme.typography.titleMedium,
            )
            // formatNumber receives the price with 2 as its second argument. OrderFormItem passes
            // its weight as this price.
            Text(
                text = formatNumber(price, 2),
                color = colorResource(AppColors.textColor),
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
