package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.period.AllTimePeriod
import app.period.CustomPeriod
import app.period.DatePeriod
import app.period.PastMonthPeriod
import app.period.PastQuarterPeriod
import app.period.PastWeekPeriod
import app.period.PastYearPeriod
import app.period.TodayPeriod
import app.theme.Dimens
import buttons.PrimaryButton
import buttons.SecondaryButton
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import widgets.ChoiceItem

/**
 * Kind 1 of the switch `app/ui2/MenuLambda` (out): the period sheet's body. A period tapped is
 * chosen ([onSelect]) and marked while the sheet stays; Apply applies the chosen one ([onApply])
 * and closes the sheet ([onDismiss]); the custom period opens its calendar ([onCustomPeriod]) and
 * closes the sheet; Cancel closes it.
 */
@Composable
fun PeriodSheetContent(
    onApply: () -> Unit,
    onDismiss: () -> Unit,
    onSelect: (DatePeriod) -> Unit,
    selected: DatePeriod,
    onCustomPeriod: () -> Unit,
) {
    // The outer column holds the title, the inner list column, then the apply and cancel buttons.
    Column(Modifier.padding(horizontal = Dimens.sheetPadding)) {
        Text(
            stringResource(StringResources.periodSheetTitle),
            color = colorResource(ColorResources.titleText),
            style = MaterialTheme.typography.titleMedium,
        )
        // The inner column spaces its rows by Dimens.itemSpacing, with sectionPadding above it. Each
        // period is made as its row is tapped, so that it ends today; the row whose class matches
        // the selected period is marked.
        Column(Modifier.padding(top = Dimens.sectionPadding), verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {
            ChoiceItem(stringResource(StringResources.orderListSortToday), onClick = { onSelect(TodayPeriod()) }, selected = selected is TodayPeriod)
            ChoiceItem(stringResource(StringResources.orderListSortWeek), onClick = { onSelect(PastWeekPeriod()) }, selected = selected is PastWeekPeriod)
            ChoiceItem(stringResource(StringResources.orderListSortMonth), onClick = { onSelect(PastMonthPeriod()) }, selected = selected is PastMonthPeriod)
            ChoiceItem(stringResource(StringResources.orderListSortThreeMonths), onClick = { onSelect(PastQuarterPeriod()) },
                selected = selected is PastQuarterPeriod)
            ChoiceItem(stringResource(StringResources.orderListSortYear), onClick = { onSelect(PastYearPeriod()) }, selected = selected is PastYearPeriod)
            ChoiceItem(stringResource(StringResources.orderListSortAllPeriod), onClick = { onSelect(AllTimePeriod()) }, selected = selected is AllTimePeriod)
            ChoiceItem(stringResource(StringResources.orderListSortSelectPeriod), onClick = { onCustomPeriod(); onDismiss() },
                selected = selected is CustomPeriod)
        }
        PrimaryButton(Modifier.padding(top = Dimens.sectionPadding), stringResource(StringResources.apply), onClick = { onApply(); onDismiss() })
        SecondaryButton(onDismiss, Modifier.padding(top = Dimens.itemSpacing, bottom = Dimens.bottomPadding)) {
            Text(stringResource(StringResources.cancel))
        }
    }
}
