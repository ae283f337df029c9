package app.product2

import app.util.toItemList
import kotlinx.coroutines.flow.update

class ListRefresher(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        // Without a session id nothing is fetched.
        viewModel.billingService.fetchInvoice(viewModel.sessionId ?: return)
            .onSuccess { items ->
                viewModel.baseList = items
                viewModel.state.update {
                    // Inside update, so toItemList runs again whenever a concurrent write forces a
                    // retry.
                    val data = items.toItemList()
                    it.copy(dataSource = data)
                }
            }
    }
}
