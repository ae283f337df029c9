/*
 * A suspend action run with a coroutine scope that waits 100 milliseconds and then requests focus
 * through the held FocusRequester.
 */
package app.pricing.form

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedDismissAction(val focusRequester: FocusRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        // Request focus after the short delay
        focusRequester.requestFocus()
    }
}
