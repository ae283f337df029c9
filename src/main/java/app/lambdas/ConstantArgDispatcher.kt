/*
 * Maps an integer mode, fixed at construction, to one preset UI action and hands that action to a
 * single callback when this zero-argument lambda runs. Modes 0 through 28 each pick a specific
 * object from the login, forgot-password, start-screen, form, onboarding, main-screen or scanner
 * action sets, and every other value falls through to the scanner's goBack action. Nothing is kept
 * besides the callback and the mode, so each invoke sends exactly one action.
 */
package app.lambdas

import app.checkout.ScannerActions
import auth.ForgotPasswordSingletonAction
import app.login.LoginActionEvent
import app.main.MainScreenAction
import app.onboarding2.OnboardingStep
import app.start.StartScreenAction
import app.ui.form.OnContinueClicked
import app.ui.form.OnSimpleAction

import kotlin.jvm.internal.Lambda

import app.flow3.Placeholder

/**
 * Several instances with different modes can share one callback; mode 9, for example, makes every
 * invocation pass StartScreenAction.third to it.
 */
class ConstantArgDispatcher(val action: Function1<Any?, Unit>, val mode: Int) : Lambda<Unit>(0), Function0<Unit> 
{

    override fun invoke() 
    {
        // These four values are read on every call, before the mode is checked, because branches
        // reuse them: modes 14 and 15 both send fourthAction, 17 and 19 send mainFirst, 21 and 24
        // send refreshProduct, and 25 and 27 send confirmOrder.
        val confirmOrder = ScannerActions.confirmOrder
        val refreshProduct = ScannerActions.refreshProduct
        val mainFirst = MainScreenAction.first
        val fourthAction = OnSimpleAction.ToggleCurrencyDialog
        when (this.mode) 
        {
            0 -> action.invoke(Placeholder)
            1 -> action.invoke(ForgotPasswordSingletonAction.Dismiss)
            2 -> action.invoke(ForgotPasswordSingletonAction.Cancel)
            3 -> action.invoke(LoginActionEvent.dismissError)
            4 -> action.invoke(LoginActionEvent.goBack)
            5 -> action.invoke(LoginActionEvent.showCountryPicker)
            6 -> action.invoke(LoginActionEvent.validateAndLogin)
            7 -> action.invoke(LoginActionEvent.showPasswordField)
            8 -> action.invoke(StartScreenAction.second)
            9 -> action.invoke(StartScreenAction.third)
            10 -> action.invoke(StartScreenAction.first)
            11 -> action.invoke(OnSimpleAction.LoginClicked)
            12 -> action.invoke(OnSimpleAction.DismissErrorAlert)
            13 -> action.invoke(OnSimpleAction.ChangeLanguageClicked)
            14 -> action.invoke(fourthAction)
            15 -> action.invoke(fourthAction)
            16 -> action.invoke(OnContinueClicked(OnboardingStep.CREATE_MARKET_SCREEN))
            17 -> action.invoke(mainFirst)
            18 -> action.invoke(MainScreenAction.second)
            19 -> action.invoke(mainFirst)
            20 -> action.invoke(ScannerActions.openProductForm)
            21 -> action.invoke(refreshProduct)
            22 -> action.invoke(ScannerActions.decrementAmount)
            23 -> action.invoke(ScannerActions.incrementAmount)
            24 -> action.invoke(refreshProduct)
            25 -> action.invoke(confirmOrder)
            26 -> action.invoke(ScannerActions.clearAmount)
            27 -> action.invoke(confirmOrder)
            28 -> action.invoke(ScannerActions.toggleFlashlight)
            else -> action.invoke(ScannerActions.goBack)
        }
    }
}
