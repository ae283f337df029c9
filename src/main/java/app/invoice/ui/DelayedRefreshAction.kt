package app.invoice.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

// Waits briefly, then requests focus
suspend fun runDelayedRefresh(target: FocusRequester) {
    // The delay is cancellable, so cancelling the coroutine during this pause skips the focus
    // request.
    delay(100)
    target.requestFocus()
}
