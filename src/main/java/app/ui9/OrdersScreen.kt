package app.ui9

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavHostController
import app.login.LoginEffect
import app.login.LoginEvent
import app.login.LoginState
import app.login.LoginViewModel
import app.session2.LoginEventAdapter
import app.session2.ResetSessionEffect
import app.session2.ScreenTrackingEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import app.lambdas.ConstantArgDispatcher
import app.ui.content.LoginContent
import app.compose.lambdas.LoginTopBar

@Suppress("UNCHECKED_CAST")
@Composable
fun OrdersScreen(navController: NavHostController) {
    val viewModel = koinViewModel<LoginViewModel>()
    val state by viewModel.state.collectAsState()
    // The effect body: it sends submitLogin to the view model.
    LaunchedEffect(true, block = ResetSessionEffect(viewModel, null) as suspend CoroutineScope.() -> Unit)
    ObserveAsEvents(viewModel.eventFlow as Flow<LoginEffect>, ScreenTrackingEffect(navController, null) as suspend (LoginEffect) -> Unit)
    // The view model's onEvent, through a bound reference on it.
    OrderDetailsContent(state, remember(viewModel) { LoginEventAdapter(viewModel) } as (LoginEvent) -> Unit)
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun OrderDetailsContent(state: LoginState, onEvent: (LoginEvent) -> Unit) {
    // The fixed events go through ConstantArgDispatcher (here modes 3 and 7; the body sends 4 to 6).
    val send = onEvent as (Any?) -> Unit
    // Copied to a local so the smart cast to non-null holds for the ErrorAlert call.
    val error = state.errorAlertDialogMessage
    if (error != null) {
        ErrorAlert(ConstantArgDispatcher(send, 3), error)
    }
    // rememberSaveable keeps password visibility across configuration changes and process
    // recreation.
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    // The way to registration (mode 7); the body's title row holds the language.
    val onRegister: () -> Unit = remember(onEvent) { ConstantArgDispatcher(send, 7) }
    // The bar, "Log in" (kind 24 of `ComposeLambdaSwitch`), over the body, kind 2 of `app/ui/content/ScreenContentLambda`.
    Scaffold(
        topBar = { LoginTopBar() }
    ) { paddingValues ->
        LoginContent(state, onEvent, onRegister, passwordVisible, paddingValues)
    }
}
