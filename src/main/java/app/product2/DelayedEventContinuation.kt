package app.product2

import app.flow3.ShowMessage
import app.util.throttle
import app.ui9.StringResources

private suspend fun MainViewModel.delayedEvent() {
    // The cannot-edit message is sent only inside throttle(4000L).
    mutex.throttle(4000L) {
        commands.send(ShowMessage(StringResources.cannotEditDataError))
    }
}
