/*
 * Shows a full-width bar with the period's date range on the left and, on the right, a card with
 * the period's name that calls onChosePeriodClicked when tapped. Each of the two dates is
 * formatted once and cached until that date changes. The two date texts are then joined into a
 * label that is cached per period. The card's text comes from PeriodCardContent.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.period.AllTimePeriod
import app.period.DatePeriod
import app.theme.Dimens
import app.ui.formatLocalDate
import app.ui9.ColorResources
import app.ui9.text
import dev.icerock.moko.resources.compose.colorResource

@Composable
fun showTimePeriodButton(
    timePeriod: DatePeriod,
    onChosePeriodClicked: Function0<Unit>,
) {
    val startDate = timePeriod.startDate
    // Formatting is cached per date, and the text is redone only when that date changes.
    val startedAt = remember(startDate) { mutableStateOf(startDate.formatLocalDate()) }
    val endDate = timePeriod.endDate
    // Same caching as the start date. A change of either date alone redoes only that date's text.
    val endedAt = remember(endDate) { mutableStateOf(endDate.formatLocalDate()) }

    Row(
        modifier = Modifier.fillMaxWidth()
            .background(colorResource(ColorResources.surfaceVariant))
            .padding(Dimens.spacingLarge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The all-time period shows no date text, only the card on the right.
        val label = remember(timePeriod) {
            // The label is recomputed only when timePeriod changes by equality, and it reads the
            // cached date texts at that moment. Any other period gives the start text, " - ", then
            // the end text.
            if (timePeriod !is AllTimePeriod) "${startedAt.value} - ${endedAt.value}" else ""
        }

        // maxLines = 1 keeps a long range on a single line beside the card.
        Text(
            text = label,
            color = colorResource(ColorResources.periodText),
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1)

        // The clip uses the card's own shape and comes before clickable, so the press feedback
        // stays inside the rounded corners.
        Card(
            modifier = Modifier.clip(MaterialTheme.shapes.large).clickable(onClick = onChosePeriodClicked),
            shape = MaterialTheme.shapes.large,
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            PeriodCardContent(timePeriod)
        }
    }
}

/** The period's name, in the card that opens the choice of period. */
@Composable
fun PeriodCardContent(timePeriod: DatePeriod) {
    // The period's resource is resolved to text in the current locale on each composition.
    Text(timePeriod.resource.text(), modifier = Modifier.padding(Dimens.small), style = MaterialTheme.typography.titleMedium)
}
