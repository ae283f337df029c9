package app.product2

import app.flow3.ShowMessage
import app.flow6.withPermit
import app.ui9.StringResources

private suspend fun MainViewModel.delayedEvent() {
    // The cannot-edit message is sent only inside withPermit(4000L).
    disposables.withPermit(4000L) {
        commands.send(ShowMessage(StringResources.cannotEditDataError))
    }
}
