package alarms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.enums.MovementFilter
import app.orders3.OnOrdersFilterSelected
import app.orders3.ViewEvent
import app.ui9.text
import orders2.OrderFilter
import products.form.ProductSortOrder
import ui.OnFilterTypeSelected

// Cases 5, 6 and 7 of alarms/MenuContent in their composable form: a menu's items, one an option of the enum in
// declaration order, labelled with the option's text; each item's click is remembered against the callback and its
// option, so that no two items share one.

/** Case 5: the products list's sorting orders; a tap hands the order to [onSortingTypeSelected]. */
@Composable
fun ColumnScope.SortingTypeMenuItems(onSortingTypeSelected: (ProductSortOrder) -> Unit) {
    for (option in ProductSortOrder.values()) {
        DropdownMenuItem(
            text = { Text(option.rule.text()) },
            onClick = remember(onSortingTypeSelected, option) { { onSortingTypeSelected(option) } },
        )
    }
}

/** Case 6: the orders list's filters; a tap sends the filter as [OnOrdersFilterSelected]. */
@Composable
fun ColumnScope.OrderFilterMenuItems(onEvent: (ViewEvent) -> Unit) {
    for (element in OrderFilter.values()) {
        DropdownMenuItem(
            text = { Text(element.label.text()) },
            onClick = remember(onEvent, element) { { onEvent(OnOrdersFilterSelected(element)) } },
        )
    }
}

/** Case 7: the movements page's filters; a tap sends the filter as [OnFilterTypeSelected]. */
@Composable
fun ColumnScope.MovementFilterMenuItems(onEvent: (Any) -> Unit) {
    for (element in MovementFilter.values()) {
        DropdownMenuItem(
            text = { Text(element.label.text()) },
            onClick = remember(onEvent, element) { { onEvent(OnFilterTypeSelected(element)) } },
        )
    }
}
