/*
 * Draws one tappable row for an InfoItem: its name, its description and its value on a single
 * line. A tap hands the item itself back to onClick, so one callback can serve a whole list of
 * rows. Only the description shrinks, to keep the value visible at the end.
 */
package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.Dimens
import info.InfoItem

@Composable
fun InfoRow(item: InfoItem, onClick: (InfoItem) -> Unit) {
    // clickable comes before padding, so the padded area also takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick(item) })
            .padding(Dimens.paddingMedium),
        horizontalArrangement = Arrangement.spacedBy(Dimens.paddingTiny),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = item.name)
        // Only the description takes the remaining width and is cut to one line. Name and value
        // always keep their full text.
        Text(
            text = item.description,
            modifier = Modifier
                .weight(1f)
                .padding(start = Dimens.paddingTiny),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The value gets paddingSmall on top of the row's paddingTiny spacing, which sets it a
        // little further apart than the name.
        Text(
            text = item.value,
            modifier = Modifier.padding(start = Dimens.paddingSmall),
        )
    }
}
