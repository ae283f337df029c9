/*
 * Packages a callback, a screen and a tag as a no-argument function that sends OnContinueClicked
 * for that screen to the callback once per call.
 */
package app.ui.compose

import auth.ForgotPasswordAction
import auth.OnContinueClicked
import app.onboarding.OnboardingScreen
import kotlin.jvm.internal.Lambda

// Sends a continue click for the given screen to the event callback.
class EventForwarder(
    private val onEvent: (ForgotPasswordAction) -> Unit,
    private val event: OnboardingScreen,
    private val tag: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Every tag value, including ones other than 0 and 1, ends in the same forwardEvent call,
        // as do the branches inside it.
        when (tag) {
            0 -> forwardEvent()

            1 -> forwardEvent()

            else -> forwardEvent()
        }
    }

    private fun forwardEvent() {
        val currentTag = tag
        val callback = onEvent
        when (currentTag) {
            0 -> callback(
                OnContinueClicked(event)
            )

            1 -> callback(
                OnContinueClicked(event)
            )

            else -> callback(
                OnContinueClicked(event)
            )
        }
    }
}
