package ui.dropdown

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.conversation.CategoryFormViewModel
import app.conversation.NavigateToFullSizeImageScreen
import app.ui9.ObserveAsEvents
import app.ui9.withArguments
import kotlinx.coroutines.flow.Flow
import ui.CollectNavigationEvents

/**
 * The category form (route category_form_screen): the top bar with its confirm
 * action and the list of the form's fields and linked products, events through the view model's
 * relay; the view model's Dismiss (sent once saved) goes back, a linked product's photo opens in full size.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CategoryFormScreen(navController: NavHostController, viewModel: CategoryFormViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController)
    // A linked product's photo, tapped: in full size.
    ObserveAsEvents(viewModel.eventFlow as Flow<Any?>) { if (it is NavigateToFullSizeImageScreen) navController.navigate(withArguments("full_size_image_screen", it.imageUri)) }
    val onEvent = remember(viewModel) { CategoryFormEventRelay(0, viewModel) }
    Scaffold(topBar = { CategoryFormContent(state, onEvent, 0, 0).Content() }) { padding ->
        DropDownLambda(state, onEvent, 0, 3)(padding, null, null)
    }
}
