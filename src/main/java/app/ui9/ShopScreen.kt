package app.ui9

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.listing.OnItemClicked
import app.listing.OnItemLongClicked
import app.sellers.SellersViewModel
import app.sellers.update.Seller
import dev.icerock.moko.resources.compose.stringResource
import org.koin.androidx.compose.koinViewModel

/**
 * The shop's sellers (moved out of TipsScreens, written plainly over the real view model): the
 * sellers with their phone, email and type; a tap opens, a long tap selects, the selection's bar
 * deletes; a failed load shows its error. The seller form and the plan's seller limit wait on
 * routes and view models that are out (README, "sellers (session 3)"), so an opened seller stays here.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShopScreen(
    navController: NavController,
    viewModel: SellersViewModel = koinViewModel(),
) {
    val state by viewModel.stateFlow.collectAsState()
    val selection by viewModel.source.stateFlow.collectAsState()
    var errorDismissed by remember(state.errorAlertDialogMessage) { mutableStateOf(false) }
    // The view model's navigation events are taken so that its selection collector goes on.
    LaunchedEffect(viewModel) { viewModel.eventFlow.collect { } }

    state.errorAlertDialogMessage?.takeUnless { errorDismissed }?.let { error ->
        AlertDialog(
            onDismissRequest = { errorDismissed = true },
            text = { Text(error.text()) },
            confirmButton = { TextButton(onClick = { errorDismissed = true }) { Text(stringResource(StringResources.ok)) } },
        )
    }
    SelectionScaffold(
        selectionState = selection,
        onSelectionEvent = viewModel.source::handleEvent,
        title = stringResource(StringResources.sellers),
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(state.sellers.map { it as Seller }, key = { it.sellerId }) { seller ->
                ListItem(
                    headlineContent = { Text(seller.phone) },
                    supportingContent = seller.email?.let { { Text(it) } },
                    trailingContent = { Text(seller.sellerType.label.text()) },
                    modifier = Modifier.fillMaxWidth().combinedClickable(
                        onClick = { viewModel.source.handleEvent(OnItemClicked(seller.sellerId)) },
                        onLongClick = { viewModel.source.handleEvent(OnItemLongClicked(seller.sellerId)) },
                    ),
                )
            }
        }
    }
}
