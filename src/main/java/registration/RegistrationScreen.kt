package registration

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ui.form.OnCurrencySelected
import app.ui.form.RegistrationAction
import app.ui.form.RegistrationEvent
import app.ui.form.RegistrationViewModel
import app.ui.compose.RegistrationPage
import app.compose.lambdas.RegistrationTopBar
import app.ui9.CurrencyPickerSheet
import app.ui9.ErrorAlert
import app.ui9.ObserveAsEvents
import kotlinx.coroutines.launch
import app.lambdas.ConstantArgDispatcher

// The registration screen: three pages (RegistrationPage), one a step of the view model (contact, market,
// password); the view model's events go to NavigationEventHandler.

/** Registration: the view model's [NextPage][app.ui.form.RegistrationSimpleEvent.NextPage] turns the page. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegistrationScreen(navController: NavHostController, viewModel: RegistrationViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    val onEvent: (RegistrationAction) -> Unit = remember(viewModel) { RegistrationEventReference(viewModel) }
    // The page's fixed events go through ConstantArgDispatcher (modes 11 to 15).
    @Suppress("UNCHECKED_CAST") val send = onEvent as (Any?) -> Unit
    val pagerState = rememberPagerState { DefaultValueLambda.STEP_COUNT() as Int }
    // Each event is handled on the screen's scope, so a page turn that the password page's focus interrupts
    // ends only its own animation, not the screen's events.
    val scope = rememberCoroutineScope()
    ObserveAsEvents(viewModel.eventFlow) { event: Any? ->
        scope.launch { NavigationEventHandler(event as RegistrationEvent, navController, pagerState) }
    }
    state.errorAlertDialogMessage?.let { error -> ErrorAlert(ConstantArgDispatcher(send, 12), error) }
    if (state.showCurrencyDialog) {
        CurrencyPickerSheet({ onEvent(OnCurrencySelected(it)) }, ConstantArgDispatcher(send, 15))
    }
    Scaffold(topBar = { RegistrationTopBar() }) { paddingValues ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(paddingValues),
            userScrollEnabled = false,
        ) { page -> RegistrationPage(state, onEvent, pagerState, page) }
    }
}
