package app.orderhistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.state.CredentialResolver
import app.data.AppDatabase
import app.history.OrderHistoryProduct
import app.orderhistory.model.OrderHistoryItem
import app.orderhistory.ui.OrderHistory
import app.ui9.formatWithCurrency
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The order history screen's state: the order's changes, newest first, and the currency they are shown in. */
data class OrderHistoryState(val history: List<OrderHistory> = emptyList(), val currencySymbol: String = "")

/**
 * The order history screen's view model (as `FlowCollectorAdapter` mode 6
 * uses it: [uiState]'s history set from the order's history items, each mapped as below with
 * the currency's symbol): the order's histories stored on this device by the order histories' sync.
 */
class OrderHistoryViewModel(
    private val database: AppDatabase,
    private val currency: CredentialResolver,
    private val orderId: UUID,
) : ViewModel() {
    val uiState = MutableStateFlow(OrderHistoryState())

    init {
        viewModelScope.launch {
            val symbol = currency.resolveEntry().symbol
            val items = withContext(Dispatchers.IO) { database.orderHistoryQueries.getOrderHistory(orderId) }
            uiState.update { it.copy(currencySymbol = symbol, history = items.map { item -> item.toOrderHistory(symbol) }) }
        }
    }
}

/**
 * Products are matched by id: those on both sides are changed pairs, the others added or removed.
 * A discount is shown with "%" when it was a percent one, else with the currency.
 */
@Suppress("UNCHECKED_CAST")
private fun OrderHistoryItem.toOrderHistory(currencySymbol: String): OrderHistory {
    val old = oldProducts as List<OrderHistoryProduct>?
    val new = newProducts as List<OrderHistoryProduct>?
    val oldIds = old?.map { it.productId } ?: emptyList()
    val newIds = new?.map { it.productId } ?: emptyList()
    return OrderHistory(
        id = orderHistoryId,
        orderId = orderId,
        oldCustomerName = oldCustomer?.name,
        newCustomerName = newCustomer?.name,
        oldComment = oldComment,
        newComment = newComment,
        oldStatus = oldOrderStatus,
        newStatus = newOrderStatus,
        changedProducts = old?.mapNotNull { o -> new?.find { it.productId == o.productId }?.let { o to it } },
        addedProducts = new?.filter { it.productId !in oldIds },
        removedProducts = old?.filter { it.productId !in newIds },
        oldDiscount = formatWithCurrency(oldDiscount, oldPercentDiscount == false, if (oldPercentDiscount == true) "%" else currencySymbol),
        newDiscount = formatWithCurrency(newDiscount, newPercentDiscount == false, if (newPercentDiscount == true) "%" else currencySymbol),
        oldDelivery = formatWithCurrency(oldDelivery, true, currencySymbol),
        newDelivery = formatWithCurrency(newDelivery, true, currencySymbol),
        oldCommission = formatWithCurrency(oldCommission, false, "%"),
        newCommission = formatWithCurrency(newCommission, false, "%"),
        oldPrice = formatWithCurrency(oldTotalPrice, true, currencySymbol),
        newPrice = formatWithCurrency(newTotalPrice, true, currencySymbol),
        createdAt = createdAt,
    )
}
