package app.ui9

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import app.currency2.Currency
import app.theme.Dimens
import reportmodel.ProfitsAndLossesReport

/**
 * The profit and loss report's days (kind 10 of the switch `app/ui/compose/DispatchLambda`, out): each day as its
 * [ProfitAndLossCard] in the [currency], a divider inset on both sides between two days.
 */
fun LazyListScope.profitAndLossItems(report: ProfitsAndLossesReport, currency: Currency) {
    val days = report.profitsAndLosses
    itemsIndexed(days) { index, day ->
        ProfitAndLossCard(day, currency)
        // A divider follows every day but the last.
        if (index < days.lastIndex) {
            HorizontalDivider(Modifier.padding(horizontal = Dimens.paddingMedium))
        }
    }
}
