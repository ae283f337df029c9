package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.customer.viewmodel.CustomerState
import app.listing.SelectionState
import app.theme.Dimens
import app.ui.screens.ItemsListContent
import app.ui9.StringResources
import com.dalsadex.R
import dev.icerock.moko.resources.compose.stringResource

/**
 * Variant 4 of the switch `MultiSlotLambda` (out): the customers list's body over [paddingValues]. While the
 * customers load it draws nothing; then the count, "Total customers" and their number, and under it, with no
 * customer found, "No customers created yet" ([EmptyListState]), else the customers, each as the list's row
 * ([ItemsListContent] variant 1), whose taps and long presses go to [onAction].
 */
@Composable
fun CustomersListContent(paddingValues: PaddingValues, state: CustomerState, selection: SelectionState, onAction: (Any?) -> Unit) {
    if (!state.isLoading) {
        Column(Modifier.padding(paddingValues)) {
            // The header joins the label with the list size: with 12 customers, the label, a space, then "12".
            Text(
                stringResource(StringResources.customersListTotalCustomers) + " " + state.customers.size,
                Modifier.padding(start = Dimens.medium, top = Dimens.extraLarge),
                style = MaterialTheme.typography.bodyLarge,
            )
            // An empty list still shows the count above, so the count reads 0 rather than being hidden.
            if (state.isEmpty) {
                EmptyListState(stringResource(StringResources.customersListNoCustomersCreated), R.drawable.img_empty_list)
            } else {
                val customers = state.customers
                LazyColumn(Modifier.padding(top = Dimens.medium)) {
                    val rows = ItemsListContent(customers, selection, onAction, 0, state, 1)
                    items(customers.size) { rows.renderItem(this, it) }
                }
            }
        }
    }
}

/** An empty list's [illustration] over its [text], centred. */
@Composable
fun EmptyListState(text: String, @DrawableRes illustration: Int) {
    Column(Modifier.fillMaxWidth().padding(Dimens.extraLarge), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(illustration), contentDescription = null)
        Text(text, Modifier.padding(top = Dimens.medium), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
    }
}
