package app.phone

import kotlinx.coroutines.flow.update

class QueryUpdater(
    private val viewModel: PhoneNumberTextFieldViewModel,
    private val query: String
) {
    suspend fun run() {
        // On failure the state is left as is; only success sets defaultCountyCode.
        viewModel.repository.fetchValue(query)
            .onSuccess { locale ->
                viewModel.state.update {
                    it.copy(defaultCountyCode = locale)
                }
            }
    }

}
