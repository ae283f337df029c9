/*
 * Adapts a registration callback to a no-argument function: each invoke calls onClick, which sends
 * OnContinueClicked carrying the stored onboarding step, then returns Unit.
 */
package registration

import app.ui.form.OnContinueClicked
import app.ui.form.RegistrationAction
import kotlin.jvm.internal.Lambda
import app.onboarding2.OnboardingStep

class ClickEventLambda(
    val callback: (RegistrationAction) -> Unit,
    val method: OnboardingStep,
    val index: Int
) : Lambda<Any?>(0), () -> Any? {

    fun onClick() {
        callback.invoke(OnContinueClicked(method))
    }

    override fun invoke(): Any? {
        onClick()
        return Unit
    }
}
