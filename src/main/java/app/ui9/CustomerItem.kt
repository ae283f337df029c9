/*
 * Renders one customer as a clickable block. A row holds the selection indicator, the avatar, the
 * name with the city, and the first phone. When selected is true and the customer has a note, the
 * note follows under the row. A tap calls onItemClicked and a long press calls onLongClick.
 * Because selected defaults to true, callers that leave it out show the note.
 */
package app.ui9

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.listing.SelectionState2
import app.theme.Dimens
import customers.Customer
import dev.icerock.moko.resources.compose.colorResource

// A customer's row in the customers list.

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CustomerItem(
    customer: Customer,
    selected: Boolean = true,
    selection: SelectionState2 = SelectionState2.NOTHING_SELECTED,
    elevation: Dp = Dimens.paddingMedium,
    onLongClick: () -> Unit = {},
    onItemClicked: () -> Unit,
) {
    // combinedClickable is applied before padding, so the padded area also reacts to taps and long
    // presses. The elevation argument only sets the vertical padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = onLongClick, onClick = onItemClicked)
            .padding(horizontal = Dimens.paddingMedium, vertical = elevation)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SelectionIndicator(selection = selection)
            // Uses the default short form, so the avatar shows a single initial.
            CustomerAvatar(customer.name)
            // weight(1f) gives the text column the width left after the indicator and avatar,
            // which lets the single-line name ellipsize instead of pushing the row wider.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = Dimens.paddingMedium),
                verticalArrangement = Arrangement.spacedBy(Dimens.paddingExtraSmall),
            ) {
                // A missing city leaves a trailing space after the name.
                val name = customer.name + " " + (customer.city ?: "")
                Text(
                    text = name,
                    color = colorResource(AppColors.textSecondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Only the first phone is shown. With no phones, the line is an empty string but
                // still takes its place in the column.
                Text(
                    text = customer.phones.firstOrNull()?.toString() ?: "",
                    color = colorResource(AppColors.textSecondary),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // The note is shown only for a selected item that has a note.
        if (selected) {
            // A null note renders nothing, even when the item is selected.
            customer.note?.let { note ->
                Text(
                    text = note,
                    modifier = Modifier.padding(top = Dimens.paddingSmall),
                    color = colorResource(AppColors.textSecondary),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
