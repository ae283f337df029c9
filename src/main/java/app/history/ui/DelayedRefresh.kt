package app.history.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/** Ждёт 100 мс и запрашивает фокус для [focusRequester]. */
suspend fun delayedFocusRequest(focusRequester: FocusRequester) {
    // Waits so the requester is attached to a composed node before focus is requested.
    delay(100)
    focusRequester.requestFocus()
}
