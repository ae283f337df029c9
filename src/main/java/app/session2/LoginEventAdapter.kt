/*
 * Wraps a LoginViewModel as a one-argument function. Invoking it forwards the event to that view
 * model's onEvent and then returns Unit.
 */
package app.session2

import app.login.LoginEvent
import app.login.LoginViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [LoginViewModel.onEvent].
 */
class LoginEventAdapter(
    receiver: LoginViewModel
) : FunctionReferenceImpl(
    1,
    receiver,
    LoginViewModel::class.java,
    "onEvent",
    "onEvent(Lcom/dalsadex/presentation/auth/login/LoginEvent;)V",
    0
), (LoginEvent) -> Any? {

    override fun invoke(event: LoginEvent): Any? {
        (receiver as LoginViewModel).onEvent(event)
        return Unit
    }
}
