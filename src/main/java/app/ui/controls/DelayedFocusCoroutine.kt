package app.ui.controls

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

// Moves focus to the field shortly after it has entered composition.
internal class DelayedFocusCoroutine(private val focusRequester: FocusRequester) {
    suspend operator fun invoke() {
        // The 100 ms pause lets the requester's modifier attach before focus is requested.
        delay(100)
        focusRequester.requestFocus()
    }
}
