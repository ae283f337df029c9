package app.ui.content

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import app.theme.Dimens
import app.ui2.DismissAction
import app.ui9.CustomerItem
import app.ui9.StringResources
import app.ui9.TitledAction
import customers.Customer
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.ImmutableList

/**
 * The customer field's tips (kind 4 of the switch `ScreenContentLambda`, out): each customer found as its row, a divider
 * between two rows; a row taken is reported through DismissAction, which then clears the focus. With no customer found,
 * Customer not found over the link that opens the customer form.
 */
@Composable
fun CustomerTips(
    customers: ImmutableList<Customer>,
    onAddCustomer: () -> Unit,
    onSelect: (Customer) -> Unit,
    focusManager: FocusManager,
) {
    customers.forEachIndexed { index, customer ->
        CustomerItem(customer, false, elevation = Dimens.extraSmall, onItemClicked = DismissAction(onSelect, customer, focusManager, 0))
        // A divider follows every row but the last.
        if (index < customers.lastIndex) {
            HorizontalDivider()
        }
    }
    // The add callback is used only when no customer is found.
    if (customers.isEmpty()) {
        TitledAction(
            title = stringResource(StringResources.orderFormCustomerNotFound),
            onClick = onAddCustomer,
            action = stringResource(StringResources.orderFormAddCustomer),
        )
    }
}
