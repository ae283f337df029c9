package app.phone

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

class ListUpdater(
    private val viewModel: PhoneNumberTextFieldViewModel,
    private val query: String
) {
    suspend fun run() {
        // Only a successful result replaces countries; a failure keeps the previous list in state.
        viewModel.repository.resolveLocale(query)
            .onSuccess { res ->
                viewModel.state.update {
                    it.copy(countries = res.toImmutableList())
                }
            }
    }
}
