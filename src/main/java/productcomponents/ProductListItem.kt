/*
 * Lays out one product as a single Compose row and routes its taps. The row itself takes the click
 * and the long click, while the photo and the icon buttons each catch their own taps before the
 * row does. The selection mark comes from the passed state and mode, since nothing here holds
 * state, and the stock and the price go through one formatter.
 */
package productcomponents

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.listing.SelectionState2
import app.notify.MovementsIcon
import app.pricing.form.IconContent
import app.theme.Dimens
import app.ui9.SelectionIndicator
import app.ui9.text
import coil.compose.AsyncImage
import com.dalsadex.R
import product.list.ProductListItem

/**
 * A row of the products list: the selection mark, the photo, the model, the stock
 * and the price, the movements' button where [canSeeMovements] and the edit button. A click and a
 * long click on the row go to [onClicked] and [onLongClicked] (the selection).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductListItem(
    product: ProductListItem,
    selection: SelectionState2,
    isSelectionMode: Boolean,
    canSeeMovements: Boolean,
    onPhotoClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
    onEditClicked: () -> Unit,
    onMovementsClicked: () -> Unit,
    onLongClicked: () -> Unit,
    onClicked: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth()
            .combinedClickable(onLongClick = onLongClicked, onClick = onClicked)
            .padding(horizontal = Dimens.medium, vertical = Dimens.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // In selection mode a row with no mark still shows the unselected one, so every row looks
        // pickable; outside that mode NOTHING_SELECTED passes through unchanged.
        SelectionIndicator(selection = if (selection == SelectionState2.NOTHING_SELECTED && isSelectionMode) SelectionState2.UNSELECTED else selection)
        // Read into a local so the null check smart-casts it and the click lambda hands over a
        // non-null String; with no photo, the text column follows the mark directly.
        val photo = product.photo
        if (photo != null) {
            AsyncImage(
                model = photo,
                contentDescription = null,
                modifier = Modifier.size(40.dp).clip(MaterialTheme.shapes.small).clickable { onPhotoClicked(photo) },
            )
        }
        // Weight 1 gives the texts whatever the mark, photo, price and buttons leave, so a long
        // model wraps to two lines and ends in an ellipsis instead of pushing the price out.
        Column(modifier = Modifier.weight(1f).padding(start = Dimens.small)) {
            Text(product.model, style = MaterialTheme.typography.bodyLarge, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text("${formatAmount(product.amount)} ${product.unit.pluralLabel.text()}", style = MaterialTheme.typography.bodySmall)
        }
        Text(formatAmount(product.price), style = MaterialTheme.typography.titleSmall)
        if (canSeeMovements) {
            IconButton(onClick = onMovementsClicked) {
                MovementsIcon()
            }
        }
        IconButton(onClick = onEditClicked) {
            // IconContent returns a composable lambda, which is called here at once.
            IconContent(R.drawable.ic_edit, 0)()
        }
    }
}

/**
 * The stock and the price share this one formatter, so a change here changes both.
 */
private fun formatAmount(value: Double) = app.flow6.formatNumber(value)
