/*
 * Centres a no-orders message in the space it is given. With the ALL_ORDERS filter the message
 * names only the period; with any other filter it names both the period and the filter. Each name
 * is found in the formatted message by its first occurrence and made bold over its own length.
 */
package app.ui9

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.period.DatePeriod
import app.theme.Dimens
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import orders2.OrderFilter

// The orders list's text when no order of the period (and filter) is found.

@Composable
fun OrdersFilterHeader(
    filterType: OrderFilter,
    selectedTimePeriod: DatePeriod,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The period and the filter name are shown in bold inside the message
        val text = if (filterType == OrderFilter.ALL_ORDERS) {
            // For example, if the message were "No orders found for Week" and the period text
            // "Week", indexOf gives 20 and the bold span runs from 20 until 24 (start plus
            // length).
            buildAnnotatedString {
                val message = stringResource(
                    StringResources.ordersListNoOrdersFoundForPeriod,
                    selectedTimePeriod.resource.text(),
                )
                append(message)
                val periodStart = message.indexOf(selectedTimePeriod.resource.text())
                addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    periodStart,
                    selectedTimePeriod.resource.text().length + periodStart,
                )
            }
        } else {
            buildAnnotatedString {
                // Names are chosen by the filter's ordinal, so they follow the declaration order
                // of OrderFilter: reordering its entries changes which name shows, and any other
                // ordinal gets no name.
                val filterName = when (filterType.ordinal) {
                    1 -> stringResource(StringResources.ordersListUpdatedOrders)
                    2 -> stringResource(StringResources.ordersListDebtOrders)
                    3 -> stringResource(StringResources.ordersListCanceledOrders)
                    else -> ""
                }
                val message = stringResource(
                    StringResources.ordersListNoOrdersFoundForPeriodAndStatus,
                    selectedTimePeriod.resource.text(),
                    filterName,
                )
                append(message)
                val periodStart = message.indexOf(selectedTimePeriod.resource.text())
                // The filter name is searched separately from the period, so each bold span sits
                // on its own first match; if the two texts overlap in the message, the bold runs
                // overlap too.
                val filterStart = message.indexOf(filterName)
                addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    periodStart,
                    selectedTimePeriod.resource.text().length + periodStart,
                )
                addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    filterStart,
                    filterName.length + filterStart,
                )
            }
        }
        // The annotated text keeps its bold spans, while the colour, centring and title style
        // apply to all of it.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = Dimens.paddingExtraLarge),
            color = colorResource(AppColors.textPrimary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
