/*
 * Warns when the product can't be edited, then looks up the form's photo URI and clears it from
 * the state on success.
 */
package app.product2

import app.ui9.StringResources
import app.flow3.ShowMessage
import app.measure.copy
import kotlinx.coroutines.flow.update

class SyncStatusCollector(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        // Because the flag is compared with false, a null flag shows no message, and the run
        // continues after the message either way.
        if (viewModel.state.value.canEditProduct == false) {
            viewModel.commands.send(ShowMessage(StringResources.cannotEditDataError))
        }
        // With no photo URI the run ends here.
        val uri = viewModel.state.value.photoUri ?: return

        viewModel.sessionRepository.findByName(uri)
            .onSuccess {
                viewModel.state.update {
                    it.copy(photoUri = null)
                }
            }
    }
}
