/*
 * Runs as a suspending action that resolves a country list for the query and, on success, stores
 * it in the view model's state.
 */
package app.phone

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ListUpdater(
    private val viewModel: PhoneNumberTextFieldViewModel,
    private val query: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null query is sent as an empty string, and a failed result leaves the state as it was.
        viewModel.repository.resolveLocale(query ?: "")
            .onSuccess { res ->
                viewModel.state.update {
                    // The state is rebuilt from the latest value inside update, so only the
                    // country list changes.
                    PhoneNumberTextFieldState(it.defaultCountyCode, it.showCountryList, res.toImmutableList())
                }
            }
    }
}
