package app.util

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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.MenuEvent
import app.account.MenuEventsA
import app.account.MenuState
import app.ui9.StringResources
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * The menu's body (`app/menu/ScreenContentLambda` case 0), in no file and written plainly: the
 * market's name and phone, then one row a menu item, each sending its event to [onEvent]; the
 * rows that [state]'s flags name show only while the flag is set. Which event each row sends is
 * read as README "menu (session 4)" says.
 */
@Composable
fun SettingsList(onEvent: Function1<*, *>, state: MenuState) {
    @Suppress("UNCHECKED_CAST")
    val send = onEvent as (MenuEvent) -> Unit
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        ListItem(
            overlineContent = { Text(stringResource(StringResources.menuMarket)) },
            headlineContent = { Text(state.marketName, style = MaterialTheme.typography.titleMedium) },
            supportingContent = { Text(state.phoneNumber) },
        )
        HorizontalDivider()
        MenuRow(StringResources.customers) { send(MenuEventsA.ObjectEventA) }
        if (state.shouldShowCategoriesSection) MenuRow(StringResources.categories) { send(MenuEventsA.ObjectEventM) }
        if (state.shouldShowSellersSection) MenuRow(StringResources.sellers) { send(MenuEventsA.ObjectEventP) }
        if (state.shouldShowSubscriptionsSection) MenuRow(StringResources.subscriptionManageSubscription) { send(MenuEventsA.ObjectEventC) }
        if (state.shouldShowPromoCodeSection) MenuRow(StringResources.promoCode) { send(MenuEventsA.ObjectEventG) }
        if (state.shouldShowImportOrExportSection) MenuRow(StringResources.menuImportAndExport) { send(MenuEventsA.ObjectEventF) }
        MenuRow(StringResources.settings) { send(MenuEventsA.ObjectEventB) }
        MenuRow(StringResources.technicalSupport) { send(MenuEventsA.ObjectEventH) }
        MenuRow(StringResources.logout) { send(MenuEventsA.ObjectEventD) }
    }
    if (state.showSyncDataWarningDialog) {
        AlertDialog(
            onDismissRequest = { send(MenuEventsA.ObjectEventO) },
            title = { Text(stringResource(StringResources.menuAttention)) },
            text = { Text(stringResource(StringResources.menuSyncDataWarning)) },
            confirmButton = { TextButton(onClick = { send(MenuEventsA.ObjectEventO) }) { Text(stringResource(StringResources.ok)) } },
        )
    }
}

@Composable
private fun MenuRow(title: StringResource, onClick: () -> Unit) {
    ListItem(headlineContent = { Text(stringResource(title)) }, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick))
}
