package app.debt2

import kotlinx.coroutines.flow.update

/**
 * The debt form's start job (the view model launches it once): the market's currency, in which the
 * sum is entered, from the credential resolver, which the view model holds for nothing
 * else; mask 0xDFF takes only the currency.
 */
internal suspend fun CalbeBexViewModel.amountUpdate() {
    val currency = store.resolveEntry()
    state.update { CalbeBexState.copy(it, false, null, null, false, null, null, null, null, null, currency, 0, null, 0xDFF) }
}
