package app.util

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.MenuState
import app.finance.EventForwarder
import app.menu.MenuActionLauncher
import app.ui2.PopupContentLambda
import app.ui9.ImportOrExportOptions
import app.ui9.StringResources
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * The menu's body (`app/menu/ScreenContentLambda` case 0): the
 * market's name and phone, then one row a menu item, each sending its event to [onEvent]; the
 * rows that [state]'s flags name show only while the flag is set.
 */
@Composable
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun SettingsList(onEvent: Function1<*, *>, state: MenuState) {
    // The rows' single events go through the launcher, which picks each by its index; the
    // sheets' choices and the picked folder through the finance EventForwarder's cases 3 to 5, which wrap them;
    // the action sheet's next (ObjectEventJ), the format sheet's close (ObjectEventL) and the entity sheet's next (ObjectEventN) through debt3's ActionDispatcher 27, 28, 29.
    @Suppress("UNCHECKED_CAST")
    val launch = onEvent as (Any?) -> Unit
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        ListItem(
            overlineContent = { Text(stringResource(StringResources.menuMarket)) },
            headlineContent = { Text(state.marketName, style = MaterialTheme.typography.titleMedium) },
            supportingContent = { Text(state.phoneNumber) },
        )
        HorizontalDivider()
        MenuRow(StringResources.customers, MenuActionLauncher(launch, 1))
        if (state.shouldShowCategoriesSection) MenuRow(StringResources.categories, MenuActionLauncher(launch, 4))
        if (state.shouldShowSellersSection) MenuRow(StringResources.sellers, MenuActionLauncher(launch, 6))
        if (state.shouldShowSubscriptionsSection) MenuRow(StringResources.subscriptionManageSubscription, MenuActionLauncher(launch, 0))
        if (state.shouldShowPromoCodeSection) MenuRow(StringResources.promoCode, MenuActionLauncher(launch, 2))
        if (state.shouldShowImportOrExportSection) MenuRow(StringResources.menuImportAndExport, MenuActionLauncher(launch, 5))
        MenuRow(StringResources.settings, MenuActionLauncher(launch, 11))
        MenuRow(StringResources.menuTraining, MenuActionLauncher(launch, 10))
        MenuRow(StringResources.technicalSupport, MenuActionLauncher(launch, 7))
        MenuRow(StringResources.logout, MenuActionLauncher(launch, 9))
    }
    if (state.showSyncDataWarningDialog) {
        AlertDialog(
            onDismissRequest = MenuActionLauncher(launch, 12),
            title = { Text(stringResource(StringResources.menuAttention)) },
            text = { Text(stringResource(StringResources.menuSyncDataWarning)) },
            confirmButton = { PopupContentLambda(0, 1, MenuActionLauncher(launch, 12), false)() },
        )
    }
    // The import and export's three sheets: each confirmation first closes its own sheet (its
    // dismissal), then sends the confirmation that opens the next step.
    if (state.showImportOrExportSelectionBottomSheet) {
        ModalBottomSheet(onDismissRequest = MenuActionLauncher(launch, 8)) {
            ImportOrExportOptions(state.importOrExportAction, app.debt3.ActionDispatcher(launch, 27), MenuActionLauncher(launch, 8),
                EventForwarder(launch, 3))
        }
    }
    if (state.showExportEntitySelectionBottomSheet) {
        app.ui9.ExportDialog(state.exportEntityEnum, MenuActionLauncher(launch, 3), app.debt3.ActionDispatcher(launch, 29), EventForwarder(launch, 4))
    }
    // The export is written into the folder the user picks (a document tree); the picker outlives
    // the format sheet, which closes as it opens.
    val folderPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree(), EventForwarder(launch, 5))
    if (state.showChooseExportFormatBottomSheet) {
        showExportDialog(app.debt3.ActionDispatcher(launch, 28)) { app.debt3.ActionDispatcher(launch, 28)(); folderPicker.launch(null) }
    }
}

@Composable
private fun MenuRow(title: StringResource, onClick: () -> Unit) {
    ListItem(headlineContent = { Text(stringResource(title)) }, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick))
}
