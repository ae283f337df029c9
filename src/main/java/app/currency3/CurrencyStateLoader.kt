/*
 * Fetches currencies for the code and, on success, replaces the store's state with a new
 * CurrencyState built only from that list; a failure leaves state untouched.
 */
package app.currency3

import kotlinx.coroutines.flow.update

/**
 * Loads the currencies of [CurrencyState] into [CurrencyViewModel].
 */
class CurrencyStateLoader(
    private val store: CurrencyViewModel,
    private val currencyCode: String
) {
    suspend fun load() {
        val result = store.repository.fetchByLanguage(currencyCode)

        result.onSuccess { currencies ->
            store.state.update { current ->
                CurrencyState(currencies as List<*>)
            }
        }
    }
}
