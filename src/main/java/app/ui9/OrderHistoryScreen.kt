/*
 * Shows an order's change log: the screen collects the view model's UI state and lays out each
 * history entry as a card in a lazy column under a top bar with Back. Each card prints the entry's
 * time, then one line per field through Changed, which draws nothing when the old and new text are
 * equal, then the product lines built by line(). All comparisons are on display text, so a field
 * counts as changed only when its text differs.
 */
package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.flow6.formatNumber
import app.history.OrderHistoryProduct
import app.orderhistory.OrderHistoryViewModel
import app.orderhistory.ui.OrderHistory
import dev.icerock.moko.resources.compose.stringResource

/**
 * The order history screen (route `order_history_screen?{order_number}?{order_id}`, opened from the
 * order's details): for each change of the order,
 * newest first, its time and each field that changed, old and new, and the products added, removed
 * or changed.
 */
@Composable
fun OrderHistoryScreen(navController: NavHostController, viewModel: OrderHistoryViewModel, orderNumber: String?) {
    // Reading through collectAsState recomposes the screen each time uiState emits a new history.
    val state by viewModel.uiState.collectAsState()
    Scaffold(topBar = {
        // The app's top bar: the title with the order's number, and Back.
        ConfirmDialog(title = stringResource(StringResources.historyOfChanges) + (orderNumber?.let { " #$it" } ?: ""),
            onBackClicked = { navController.popBackStack() })
    }) { padding ->
        LazyColumn(Modifier.padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keys are the entries' ids, so each card keeps its identity when the list changes;
            // LazyColumn rejects two entries with the same id.
            items(state.history, key = { it.id }) { change -> HistoryCard(change) }
        }
    }
}

@Composable
private fun HistoryCard(change: OrderHistory) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The time uses formatDateTime with true, the same date-with-time form that
            // Instant.formatDateTime gives.
            Text(stringResource(StringResources.orderHistoryUpdated) + " " + formatDateTime(change.createdAt, true), style = MaterialTheme.typography.titleSmall)
            // Each label lambda gets the old value, or the dash when it is null; some labels
            // append it, others pass it as a format argument.
            Changed(change.oldCustomerName, change.newCustomerName) { stringResource(StringResources.invoiceCustomer) + " " + it }
            Changed(change.oldComment, change.newComment) { stringResource(StringResources.invoiceComment, it) }
            // A missing status or badge gives null, so a status that was set or cleared shows the
            // dash on that side, and two missing ones show nothing.
            Changed(change.oldStatus?.badge?.text(), change.newStatus?.badge?.text()) { stringResource(StringResources.invoiceStatus, it) }
            Changed(change.oldDiscount, change.newDiscount) { stringResource(StringResources.invoiceDiscount) + " " + it }
            Changed(change.oldDelivery, change.newDelivery) { stringResource(StringResources.orderFormDelivery) + " " + it }
            Changed(change.oldCommission, change.newCommission) { stringResource(StringResources.invoiceCommission, it) }
            // Prices arrive as text and are compared as text, so two spellings of one amount count
            // as a change.
            Changed(change.oldPrice, change.newPrice) { stringResource(StringResources.total) + ": " + it }
            // A null list draws nothing here, and so does an empty one.
            change.addedProducts?.forEach { Text(stringResource(StringResources.orderHistoryAddedProduct) + ": " + it.line()) }
            change.removedProducts?.forEach { Text(stringResource(StringResources.orderHistoryRemovedProduct) + ": " + it.line()) }
            // Only pairs whose printed line differs are shown, so a change in a field that line()
            // does not print is not listed.
            change.changedProducts?.filter { (old, new) -> old.line() != new.line() }?.forEach { (old, new) ->
                TextWithInlineIcons(textBeforeIcon = AnnotatedString(stringResource(StringResources.orderHistoryProduct) + ": " + old.line()),
                    textAfterIcon = AnnotatedString(new.line()), style = LocalTextStyle.current)
            }
        }
    }
}

/** A field's change as its label with the old value, the arrow and the new value, shown only where the two differ. */
@Composable
private fun Changed(old: String?, new: String?, label: @Composable (String) -> String) {
    // The before-text is trimmed at both ends and the new value is not; a null on either side
    // prints as the dash.
    if (old != new) TextWithInlineIcons(textBeforeIcon = AnnotatedString(label(old ?: "—").trim()),
        textAfterIcon = AnnotatedString(new ?: "—"), style = LocalTextStyle.current)
}

/**
 * Prints model, amount and price, each number through formatNumber with 2; whether a product
 * change is listed depends on this text.
 */
private fun OrderHistoryProduct.line() = "$model ${formatNumber(amount, 2)} x ${formatNumber(price, 2)}"
