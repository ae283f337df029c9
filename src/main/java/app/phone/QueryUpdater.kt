/*
 * Runs as a suspending action that fetches a value for the query and, on success, stores it as the
 * state's default country code.
 */
package app.phone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class QueryUpdater(
    private val viewModel: PhoneNumberTextFieldViewModel,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.fetchValue(query)
            .onSuccess { locale ->
                viewModel.state.update {
                    // The flag and the country list are carried over from the latest state.
                    PhoneNumberTextFieldState(locale, it.showCountryList, it.countries)
                }
            }
    }

}
