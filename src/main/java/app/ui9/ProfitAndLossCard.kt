/*
 * Draws one profit-and-loss entry as a card row: a circular receipt icon, then a column with the
 * entry's formatted date and five labelled amounts, each shown through PriceLabel in the given
 * currency. The card keeps no state of its own beyond the remembered date text.
 */
package app.ui9

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.currency2.Currency
import app.theme.Dimens
import app.ui7.PriceLabel
import com.dalsadex.R
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import reportmodel.ProfitAndLoss

/**
 * All five amounts are shown in the one currency passed in.
 */
@Composable
fun ProfitAndLossCard(
    profitAndLoss: ProfitAndLoss, currency: Currency,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.paddingMedium)
    ) {
        // The clip, border and background all use CircleShape, and the clip comes before the white
        // background, so the fill stays inside the 56 dp circle.
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .border(1.dp, colorResource(ColorResources.border), CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // With a null content description, accessibility services skip the icon.
            Image(painter = painterResource(id = R.drawable.ic_receipt), contentDescription = null)
        }
        // Only horizontal padding, which spaces the text column away from the icon.
        Column(modifier = Modifier.padding(horizontal = Dimens.paddingMedium)) {
            // Formatting reruns only when the date changes.
            val date = remember(profitAndLoss.date) { formatDate(profitAndLoss.date, false) }
            // The date sits above the amounts, in the hint colour and small type.
            Text(
                text = date,
                color = colorResource(ColorResources.textHint),
                style = MaterialTheme.typography.bodySmall
            )
            // The amounts appear as stored in the entry, in this order: sales, purchases, gross
            // profit, expenses, profit. The card computes none of them, so profit is not derived
            // from the lines above it.
            PriceLabel(
                label = stringResource(StringResources.reportsSalesAlternate),
                value = profitAndLoss.salesAmount,
                currency = currency
            )
            PriceLabel(
                label = stringResource(StringResources.reportsPurchaseAmount),
                value = profitAndLoss.purchaseAmount,
                currency = currency
            )
            PriceLabel(
                label = stringResource(StringResources.reportsGrossProfit),
                value = profitAndLoss.grossProfit,
                currency = currency
            )
            PriceLabel(
                label = stringResource(StringResources.reportsExpenses),
                value = profitAndLoss.expenses,
                currency = currency
            )
            PriceLabel(
                label = stringResource(StringResources.reportsProfit),
                value = profitAndLoss.profit,
                currency = currency
            )
        }
    }

}
