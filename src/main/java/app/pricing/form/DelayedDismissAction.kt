package app.pricing.form

import app.util.Primitives
import concurrency.Scope
import focus.FocusRequestHandle

/**
 * Used as a launched effect. The 100 ms pause comes before the focus request, never after it.
 */
class DelayedDismissAction(val focusRequester: FocusRequestHandle) : suspend (Scope) -> Unit {
    override suspend fun invoke(scope: Scope) {
        Primitives.delay(100L)
        // Request focus after the short delay
        focusRequester.request()
    }
}
