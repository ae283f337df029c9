package app.features

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.measure.MeasureUnit
import app.product.form.HandleProductResultAction
import app.product.form.PostEventAction
import app.product2.MainViewModel
import app.product2.SimpleProductEvents
import app.ui.showProductCard
import app.ui9.ObserveAsEvents
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.CollectNavigationEvents
import java.util.UUID

/** The product screen of route `product_management_screen` (app/route/ScreenRoute's index 5). */
object ProductManagementScreens {
    /**
     * The product form for [productId] (none for a new product), with the model, unit and barcode
     * that the opening screen hands over. Its page of stock movements (ui's ProductMovementViewModel)
     * is not in the build yet, so the form is the only page. The view model's navigation goes
     * through [HandleProductResultAction] (back with the saved product's id), its messages to the
     * snackbar.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun productManagement(
        navController: NavHostController,
        productId: String?,
        model: String?,
        unit: MeasureUnit?,
        barcode: String?,
        showSnackbarMessage: suspend (String) -> Unit,
    ) {
        val viewModel: MainViewModel = koinViewModel { parametersOf(model, productId?.let(UUID::fromString)) }
        val state by viewModel.stateFlow.collectAsState()
        LaunchedEffect(viewModel) {
            (PostEventAction(viewModel, unit, barcode, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        ObserveAsEvents(viewModel.eventFlow as Flow<Any?>) { event ->
            (HandleProductResultAction(navController, null) as suspend (Any?) -> Unit)(event)
        }
        CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController, showSnackbarMessage)
        BackHandler { viewModel.onEvent(SimpleProductEvents.first) }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(if (state.isEditingMode) StringResources.productFormEditing else StringResources.productFormCreateProduct)) },
                    navigationIcon = {
                        IconButton(onClick = { viewModel.onEvent(SimpleProductEvents.first) }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(StringResources.back))
                        }
                    },
                )
            },
        ) { padding ->
            // As the pager's first page: empty while the seller's rights load.
            androidx.compose.foundation.layout.Box(Modifier.padding(padding)) {
                if (!state.isRightsLoading) showProductCard(state, viewModel::onEvent)
            }
        }
        // Back with unsaved edits asks first: yes saves, no leaves without saving.
        if (state.showExitConfirmationDialog) {
            AlertDialog(
                onDismissRequest = { viewModel.onEvent(SimpleProductEvents.third) },
                text = { Text(stringResource(StringResources.exitConfirmationDialogSaveChanges)) },
                confirmButton = {
                    TextButton(onClick = { viewModel.onEvent(SimpleProductEvents.third); viewModel.onEvent(SimpleProductEvents.second) }) {
                        Text(stringResource(StringResources.yes))
                    }
                },
                dismissButton = { TextButton(onClick = { viewModel.onEvent(SimpleProductEvents.sixth) }) { Text(stringResource(StringResources.no)) } },
            )
        }
    }
}
