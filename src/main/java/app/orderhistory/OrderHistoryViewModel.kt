package app.orderhistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.state.CredentialResolver
import app.data.AppDatabase
import app.orderhistory.ui.OrderHistory
import app.ui.content.FlowCollectorAdapter
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The order history screen's state: the order's changes, newest first, and the currency they are shown in. */
data class OrderHistoryState(val history: List<OrderHistory> = emptyList(), val currencySymbol: String = "")

/**
 * The order history screen's view model: the order's histories stored on this device by the order
 * histories' sync, each mapped by `FlowCollectorAdapter` (mode 6) with the currency's symbol.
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
            uiState.update { it.copy(currencySymbol = symbol) }
            FlowCollectorAdapter(6, this@OrderHistoryViewModel).emit(items)
        }
    }
}
