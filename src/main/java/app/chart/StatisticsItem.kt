package app.chart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.currency2.Currency
import dimens.Dimens
import app.measure.MeasureUnit
import period.StatsPeriod
import resources.Colors
import app.ui9.FormComposables
import app.ui9.StringResources
import app.ui9.UiHelpers2
import theme.ColorResolver
import app.util.ComposeScreensKt
import ui.Localization
import app.util.SharedUtils

@Composable
fun StatisticsItem(
    period: StatsPeriod,
    onSelect: (Boolean) -> Unit,
    total: Double,
    defaultCurrency: Currency,
    measures: MutableState<Map<MeasureUnit, Double>>,
    isExpanded: Boolean,
    onToggle: (Any) -> Unit
) {
    // Keyed on onSelect, so the title callback is rebuilt only when the caller passes a new
    // handler.
    val onTitleClick = remember(onSelect) { { onSelect(true) } }
    ComposeScreensKt.showTitledAction(period, onTitleClick)
    Column(modifier = Modifier.padding(Dimens.medium)) {
        // Rows follow the map's iteration order. An empty map shows only the money total.
        for ((unit, amount) in measures.value) {
            // One label per measure unit, chosen by the unit's position
            val label = when (unit.ordinal) {
                0 -> StringResources.reportsFirstUnitTotal
                1 -> StringResources.reportsSecondUnitTotal
                2 -> StringResources.reportsThirdUnitTotal
                3 -> StringResources.reportsFourthUnitTotal
                else -> throw NoWhenBranchMatchedException()
            }
            // Measure amounts pass precision 3, while the money total below passes 2.
            ComposeScreensKt.showLabeledValue(
                Localization.stringResource(label),
                "${FormComposables.formatNumber(amount, 3)} ${UiHelpers2.unitLabel(unit.pluralLabel)}"
            )
        }
        ComposeScreensKt.showLabeledValue(
            Localization.stringResource(StringResources.reportsAmountLabel),
            "${FormComposables.formatNumber(total, 2)} ${defaultCurrency.symbol}"
        )
        HorizontalDivider(modifier = Modifier.padding(vertical = Dimens.medium))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = Localization.stringResource(StringResources.reportsToggleLabel),
                color = ColorResolver.color(Colors.primaryText),
                style = MaterialTheme.typography.bodyMedium
            )
            // Keyed on onToggle. The Boolean is forwarded unchanged to a handler that takes Any.
            val onCheckedChange = remember(onToggle) { { checked: Boolean -> onToggle(checked) } }
            SharedUtils.CheckboxItem(
                Modifier.padding(start = Dimens.small),
                isExpanded,
                onCheckedChange = onCheckedChange
            )
        }
    }
}
