package app.features

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.NavHostController
import app.ads.InterstitialAdManager
import app.measure.MeasureUnit
import app.product.form.EmitStateAction
import app.product.form.EventEmitter
import app.product.form.EventForwarder
import app.product.form.HandleProductResultAction
import app.product.form.HandleUiEventAction
import app.product.form.NavigateIfActiveAction
import app.product.form.PostEventAction
import app.product.form.ProductScreenContent
import app.product.form.ValidationCheck
import app.product2.MainViewModel
import app.products.ProductManagementPage
import app.ui9.ObserveAsEvents
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.CollectNavigationEvents
import ui.ProductMovementViewModel
import java.util.UUID

/** The product screen of route `product_management_screen` (app/route/ScreenRoute's index 5). */
object ProductManagementScreens {
    /**
     * The product form for [productId] (none for a new product), with the model, unit and barcode
     * that the opening screen hands over, and its stock movements (ui's ProductMovementViewModel):
     * the pager's two pages, opened on [page]. The form's navigation goes through
     * [HandleProductResultAction] (back with the saved product's id), its messages to the snackbar;
     * the movements' through [HandleUiEventAction]. [NavigateIfActiveAction] tells the movements
     * when their page is shown, [EmitStateAction] the form's model.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun productManagement(
        navController: NavHostController,
        productId: String?,
        model: String?,
        unit: MeasureUnit?,
        page: ProductManagementPage,
        barcode: String?,
        showSnackbarMessage: suspend (String) -> Unit,
    ) {
        val viewModel: MainViewModel = koinViewModel { parametersOf(model, productId?.let(UUID::fromString)) }
        val formState = viewModel.stateFlow.collectAsState()
        val state by formState
        val movementViewModel: ProductMovementViewModel = koinViewModel { parametersOf(productId?.let(UUID::fromString)) }
        val movement by movementViewModel.stateFlow.collectAsState()
        val period by movementViewModel.stateFlow4.collectAsState()
        val pagerState = rememberPagerState(page.ordinal) { 2 }
        val focusManager = LocalFocusManager.current
        val context = LocalContext.current
        val interstitialAd = remember { InterstitialAdManager(context) }
        LaunchedEffect(state.model) { (EmitStateAction(movementViewModel, formState, null) as suspend CoroutineScope.() -> Unit)(this) }
        LaunchedEffect(pagerState.currentPage) {
            (NavigateIfActiveAction(pagerState, movementViewModel, focusManager, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        ObserveAsEvents(movementViewModel.eventFlow as Flow<Any?>) { event ->
            (HandleUiEventAction(viewModel, navController, interstitialAd, movementViewModel, null) as suspend (Any?) -> Unit)(event)
        }
        // The sent unit and barcode go in once, not again over the form's own on coming back to it (from the scanner).
        val appeared = rememberSaveable { mutableStateOf(false) }
        LaunchedEffect(viewModel) {
            if (!appeared.value) { appeared.value = true; (PostEventAction(viewModel, unit, barcode, null) as suspend CoroutineScope.() -> Unit)(this) }
        }
        ObserveAsEvents(viewModel.eventFlow as Flow<Any?>) { event ->
            (HandleProductResultAction(navController, null) as suspend (Any?) -> Unit)(event)
        }
        CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController, showSnackbarMessage)
        val onEvent = remember(viewModel) { EventForwarder(0, viewModel) }
        // The system's back through ValidationCheck (kind 0), the form's back as the bar's (EventEmitter kind 10).
        val onBack = remember(viewModel) { ValidationCheck(0, viewModel) }
        BackHandler { onBack() }
        val onMovementEvent = remember(movementViewModel) { EventForwarder(1, movementViewModel) }
        ProductScreenContent(state, onEvent, movement, period, onMovementEvent, true, pagerState)()
        // Back with unsaved edits asks first: yes saves, no leaves without saving.
        if (state.showExitConfirmationDialog) {
            AlertDialog(
                // The dialog's dismissal (kind 2), its yes also saving (kind 1), its no leaving (kind 7): EventEmitter.
                onDismissRequest = remember(onEvent) { EventEmitter(2, onEvent) },
                text = { Text(stringResource(StringResources.exitConfirmationDialogSaveChanges)) },
                confirmButton = {
                    TextButton(onClick = { EventEmitter(2, onEvent)(); EventEmitter(1, onEvent)() }) {
                        Text(stringResource(StringResources.yes))
                    }
                },
                dismissButton = { TextButton(onClick = remember(onEvent) { EventEmitter(7, onEvent) }) { Text(stringResource(StringResources.no)) } },
            )
        }
    }
}
