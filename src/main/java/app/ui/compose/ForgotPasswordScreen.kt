package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.onboarding.OnboardingScreen
import app.ui9.ErrorAlert
import app.ui9.ObserveAsEvents
import auth.ForgotPasswordAction
import auth.ForgotPasswordViewModel
import auth.OnDismissDialog
import auth.OnResetPasswordSuccess
import auth.OrderStatus
import app.lambdas.ConstantArgDispatcher
import app.compose.lambdas.ForgotPasswordTopBar

// The forgotten-password screen: three pages (ForgotPasswordPage: the phone, the code sent to it, the new
// password), each step's success moving to the next page.

/**
 * The forgotten password: a step that succeeded ([OnDismissDialog]) turns to the next page and the
 * changed password ([OnResetPasswordSuccess]) identifies the user with the store ([IdentifyUserEffect]); then it
 * goes back to the sign-in screen.
 */
@Composable
fun ForgotPasswordScreen(navController: NavHostController, viewModel: ForgotPasswordViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    val onEvent: (ForgotPasswordAction) -> Unit = remember(viewModel) { ForgotPasswordEventHandler(viewModel) }
    // The error's dismissal goes through ConstantArgDispatcher (mode 1).
    @Suppress("UNCHECKED_CAST") val send = onEvent as (Any?) -> Unit
    val pagerState = rememberPagerState { OnboardingScreen.entries.size }
    ObserveAsEvents(viewModel.eventFlow) { event: Any? ->
        if (event is OrderStatus) IdentifyUserEffect(pagerState)(event)
        if (event is OnResetPasswordSuccess) navController.popBackStack()
    }
    state.errorAlertDialogMessage1?.let { error -> ErrorAlert(ConstantArgDispatcher(send, 1), error) }
    Scaffold(
        topBar = { ForgotPasswordTopBar() },
    ) { paddingValues ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(paddingValues),
            userScrollEnabled = false,
        ) { page -> ForgotPasswordPage(state, onEvent, pagerState, page) }
    }
}
