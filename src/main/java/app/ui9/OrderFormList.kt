package app.ui9

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.categories.CategoryWithSubcategories
import app.finance.EventForwarder
import app.flow6.formatNumber
import app.theme.Dimens
import app.ui.items.ItemListContent
import app.ui.items.OrderFormItem
import app.ui.items.OrderSectionItem
import categories.Category
import checkout.OnAmountChanged
import checkout.OnAmountTextFieldFocusChanged
import checkout.OnCategorySelected
import checkout.OnModelTextFieldFocusChanged
import checkout.OnProductClicked
import checkout.OnProductModelChanged
import checkout.OrderFormEvent
import checkout.OrderFormState
import checkout.ProductItem
import checkout.SimpleOrderFormEvent
import com.dalsadex.android.orders.form.OrderFormLaunchAction
import customers.Customer
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import products.form.Product

/**
 * Kind 4 of the switch `app/ui11/DispatchLambda` (out): the order form's list. Its sections, in order: the customer,
 * note and order type ([OrderSectionItem]), the products' title and divider, the categories as a sticky header, one
 * [ItemListContent] a line, the model's error, the sum of the lines, and the details ([OrderFormItem]). [fullName]
 * is the customer field's text and [rateText] the discount type's symbol, both held by the form.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UNCHECKED_CAST")
fun LazyListScope.orderFormList(
    state: OrderFormState,
    fullName: State<String>,
    onEvent: (OrderFormEvent) -> Unit,
    rateText: State<String>,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
) {
    val send = onEvent as (Any?) -> Unit
    item("basic_information_section") {
        // Only a change of the field's focus is sent, not its first state; leaving the field shuts its tips.
        val focused = remember { mutableStateOf(false) }
        OrderSectionItem(
            state.number, !state.isEditing, fullName.value, state.fullNameError,
            state.customersTips as ImmutableList<Customer>, state.showCustomersTips,
            EventForwarder(send, 18), EventForwarder(send, 19),
            { onEvent(SimpleOrderFormEvent.CUSTOMERS_DROP_DOWN_DISMISS_REQUEST) },
            { onEvent(SimpleOrderFormEvent.CREATE_CUSTOMER_CLICKED) },
            { if (it != focused.value) { focused.value = it; EventForwarder(send, 22)(it); if (!it) onEvent(SimpleOrderFormEvent.CUSTOMERS_DROP_DOWN_DISMISS_REQUEST) } },
            state.comment, EventForwarder(send, 20),
            // The order type's index is its PaymentTerms constant (EventForwarder kind 26), sent as OnOrderTypeClicked (kind 21).
            state.orderType, EventForwarder(EventForwarder(send, 21), 26), state.canCreateDebtOrders,
        )(this)
    }
    item("products_title") {
        Text(stringResource(StringResources.products), Modifier.padding(top = Dimens.large), style = MaterialTheme.typography.titleMedium)
    }
    item { HorizontalDivider() }
    // The categories whose products the first line without one offers: the parents, then the chosen parent's
    // subcategories (a second tap clears the choice).
    stickyHeader {
        CategoriesContent(
            state.parentCategories.map { (it as CategoryWithSubcategories).category }.toPersistentList(),
            state.subcategories.map { it as Category }.toPersistentList(),
            state.selectedParentCategoryId, state.selectedSubcategoryId,
        ) { id, isParent -> onEvent(OnCategorySelected(id, isParent)) }
    }
    val productItems = state.products as ImmutableList<ProductItem>
    items(productItems.size, key = { productItems[it].productItemId }) { index ->
        // The line's model collector keeps the callbacks of its first composition: they send the line as it is now.
        val current = rememberUpdatedState(productItems[index])
        // Only a change of a field's focus is sent, not its first state.
        val modelFocused = remember { mutableStateOf(false) }
        val amountFocused = remember { mutableStateOf(false) }
        ItemListContent(
            productItems, state.productsTips as ImmutableList<Product>, state.currency,
            EventForwarder(send, 23),
            { EventForwarder(send, 12)(current.value) },
            { text, _ -> onEvent(OnProductModelChanged(text, current.value)) },
            EventForwarder(send, 9), EventForwarder(send, 10), EventForwarder(send, 11),
            { product, line -> onEvent(OnProductClicked(product, line)) },
            { text, line -> onEvent(OnAmountChanged(text, line)) },
            { focused, _ -> if (focused != amountFocused.value) { amountFocused.value = focused; onEvent(OnAmountTextFieldFocusChanged(current.value, focused)) } },
            // Leaving the model (which checks every line's model) is sent after the event in hand: a product picked in
            // the drop-down clears the focus first, and its pick is to land on the line as drawn.
            { focused, _ ->
                if (focused != modelFocused.value) {
                    modelFocused.value = focused
                    if (focused) onEvent(OnModelTextFieldFocusChanged(current.value, true))
                    else coroutineScope.launch { onEvent(OnModelTextFieldFocusChanged(current.value, false)) }
                }
            },
            { product -> product.photo?.let { EventForwarder(send, 13)(it) } },
        )(this, index)
    }
    item("model_error") {
        state.modelError?.let { Text(it.text(), color = MaterialTheme.colorScheme.error) }
    }
    // The sum of the lines, once a line has its product.
    item("sum_section") {
        if (state.tips.isNotEmpty()) Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(stringResource(StringResources.orderFormSum))
            Text(formatNumber(calculateTotal(productItems), 2))
        }
    }
    item("details_section") {
        // The commission's Done scrolls the form to its end; the centred Cancel is the form's back.
        OrderFormItem(
            state.delivery, EventForwarder(send, 15), OrderFormLaunchAction(coroutineScope, listState),
            state.commission, EventForwarder(send, 16), state.isUpsertInProgress, state.allowsDebtOrders(),
            state.discount, EventForwarder(send, 14), state.discountError, state.showDiscountTypeDropDownMenu,
            { onEvent(SimpleOrderFormEvent.DISCOUNT_TYPE_CLICKED) }, rateText.value, EventForwarder(send, 17),
            state.currency, state.calculateGrandTotal(), { onEvent(SimpleOrderFormEvent.BACK_CLICKED) }, false,
            { onEvent(SimpleOrderFormEvent.SUBMIT_CLICKED) },
        )(this)
    }
}

/** The list's sticky header: the parent categories, then the chosen parent's subcategories; a tap sends the category and whether it is a parent. */
@Composable
private fun CategoriesContent(
    parents: ImmutableList<Category>,
    subcategories: ImmutableList<Category>,
    selectedParentId: java.util.UUID?,
    selectedSubcategoryId: java.util.UUID?,
    onCategorySelected: (java.util.UUID, Boolean) -> Unit,
) {
    Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background)) {
        CategoryList(data = parents, selectedCategoryId = selectedParentId) { it?.let { id -> onCategorySelected(id, true) } }
        CategoryList(data = subcategories, selectedCategoryId = selectedSubcategoryId) { it?.let { id -> onCategorySelected(id, false) } }
    }
}
