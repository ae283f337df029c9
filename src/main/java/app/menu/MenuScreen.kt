package app.menu

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import app.account.OnFileToImportSelected
import app.account.ProductListViewModel
import app.util.SettingsList
import app.ui9.ObserveAsEvents
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

/**
 * The `menu_screen` route: the menu's body over the view model's state, its events going to the
 * view model ([MenuEventAdapter]); the view model's effects open their routes or the JSON file
 * picker ([ScreenNavigationEffect]), and a picked file goes back as the file to import.
 */
@Composable
fun MenuScreen(navController: NavHostController, viewModel: ProductListViewModel = koinViewModel()) {
    val state by viewModel.stateFlow.collectAsState()
    val documentOpener = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.onEvent(OnFileToImportSelected(uri.toString()))
    }
    @Suppress("UNCHECKED_CAST")
    ObserveAsEvents(viewModel.eventFlow as Flow<Any?>, ScreenNavigationEffect(navController, documentOpener, null) as suspend (Any?) -> Unit)
    SettingsList(MenuEventAdapter(viewModel), state)
}
