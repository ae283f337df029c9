/*
 * Draws a report's statistics header: a period button, one line per measure unit with its sold
 * quantity, the total sales amount, and a checkbox row. Quantities are read from the measures
 * state, so changing that map recomposes the lines. Title taps become onSelect(true) and checkbox
 * changes become onToggle(checked).
 */
package app.chart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.currency2.Currency
import app.flow6.formatNumber
import app.measure.MeasureUnit
import app.period.DatePeriod
import app.theme.Dimens
import app.ui9.AppColors
import app.ui9.StringResources
import app.util.showTimePeriodButton
import app.ui9.text
import app.util.showLabeledValue
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun StatisticsItem(
    period: DatePeriod,
    onSelect: (Boolean) -> Unit,
    total: Double,
    defaultCurrency: Currency,
    measures: MutableState<Map<MeasureUnit, Double>>,
    isExpanded: Boolean,
    onToggle: (Any) -> Unit
) {
    // Remembered against onSelect so the button gets the same lambda across recompositions; a
    // title tap always reports true.
    val onTitleClick = remember(onSelect) { { onSelect(true) } }
    showTimePeriodButton(period, onTitleClick)
    Column(modifier = Modifier.padding(Dimens.medium)) {
        // Iterates in the map's own order; an empty map shows no unit lines, only the total below.
        for ((unit, amount) in measures.value) {
            // One label per measure unit, chosen by the unit's position
            val label = when (unit.ordinal) {
                // Ordinals 0 to 3 map to pieces, kilograms, liters and meters; a unit with an
                // ordinal above 3 throws NoWhenBranchMatchedException during composition.
                0 -> StringResources.reportsSoldPieces
                1 -> StringResources.reportsSoldKilograms
                2 -> StringResources.reportsSoldLiters
                3 -> StringResources.reportsSoldMeters
                else -> throw NoWhenBranchMatchedException()
            }
            // The quantity is shown with 3 decimals followed by the unit's plural label, so 2.5
            // passes through formatNumber(2.5, 3) before the label is appended.
            showLabeledValue(
                stringResource(label),
                "${formatNumber(amount, 3)} ${unit.pluralLabel.text()}"
            )
        }
        // Money uses 2 decimals and the currency symbol, unlike the 3 decimals used for
        // quantities.
        showLabeledValue(
            stringResource(StringResources.reportsAmountOfSoldProducts),
            "${formatNumber(total, 2)} ${defaultCurrency.symbol}"
        )
        HorizontalDivider(modifier = Modifier.padding(vertical = Dimens.medium))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(StringResources.reportsHideOutOfStockItems),
                color = colorResource(AppColors.primaryText),
                style = MaterialTheme.typography.bodyMedium
            )
            val onCheckedChange = remember(onToggle) { { checked: Boolean -> onToggle(checked) } }
            // The checked state mirrors isExpanded, so the box changes only when the caller passes
            // a new isExpanded after onToggle.
            Checkbox(
                isExpanded,
                onCheckedChange = onCheckedChange,
                Modifier.padding(start = Dimens.small)
            )
        }
    }
}
