package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dataexport.ExportType
import app.menu.MenuActionLauncher
import app.theme.Dimens
import app.transfer.TransferDirection
import buttons.PrimaryButton
import buttons.SecondaryButton
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import widgets.ChoiceItem

/**
 * Kind 8 of the switch `app/ui/content/ScreenContentLambda` (out): the export sheet's body: what to export, one
 * option a kind with [selected] marked, each sending its kind to [onExportClicked]; Next closes the sheet and goes on
 * to the format, Cancel closes it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ExportOptions(
    selected: ExportType,
    onNextClicked: () -> Unit,
    onDismissRequest: () -> Unit,
    onExportClicked: (ExportType) -> Unit
) {
    // Each option passes its own number to MenuActionLauncher: 13 products, 14 customers, 15 orders, 16 debts,
    // 17 expenses, 18 all.
    val options = listOf(
        StringResources.products to ExportType.PRODUCTS, StringResources.customers to ExportType.CUSTOMERS,
        StringResources.orders to ExportType.ORDERS, StringResources.reportsDebts to ExportType.DEBTS,
        StringResources.financeExpenseNotebook to ExportType.EXPENSES, StringResources.all to ExportType.ALL,
    )
    ChoiceSheetContent(StringResources.menuWhatToExport, onNextClicked, onDismissRequest) {
        options.forEachIndexed { index, (label, type) ->
            val onClick = remember(onExportClicked) { MenuActionLauncher(onExportClicked as (Any) -> Unit, 13 + index) }
            ChoiceItem(stringResource(label), onClick = onClick, selected = selected == type)
        }
    }
}

/**
 * Kind 9 of the switch `app/ui/content/ScreenContentLambda` (out): the import and export sheet's body, the export
 * sheet's layout with two options, import and export (MenuActionLauncher's 19 and 20), [selected] marked.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ImportOrExportOptions(
    selected: TransferDirection,
    onNextClicked: () -> Unit,
    onDismissRequest: () -> Unit,
    onActionSelected: (TransferDirection) -> Unit
) {
    ChoiceSheetContent(StringResources.menuChooseAnAction, onNextClicked, onDismissRequest) {
        val onImport = remember(onActionSelected) { MenuActionLauncher(onActionSelected as (Any) -> Unit, 19) }
        ChoiceItem(stringResource(StringResources.menuImport), onClick = onImport, selected = selected == TransferDirection.IMPORT)
        val onExport = remember(onActionSelected) { MenuActionLauncher(onActionSelected as (Any) -> Unit, 20) }
        ChoiceItem(stringResource(StringResources.menuExport), onClick = onExport, selected = selected == TransferDirection.EXPORT)
    }
}

/** The layout that kinds 8 and 9 share: the title, the options under it, Next and Cancel. */
@Composable
private fun ChoiceSheetContent(title: StringResource, onNext: () -> Unit, onDismiss: () -> Unit, options: @Composable () -> Unit) {
    val modifier = Modifier
    Column(modifier.padding(horizontal = Dimens.medium)) {
        Text(stringResource(title), color = colorResource(AppColors.textColor), style = MaterialTheme.typography.titleMedium)
        Column(modifier.padding(top = Dimens.large), Arrangement.spacedBy(Dimens.small)) { options() }
        // Next closes this sheet, then sends the confirmation that opens the next step.
        val onNextClick = remember(onNext, onDismiss) { { onDismiss(); onNext() } }
        PrimaryButton(modifier.padding(top = Dimens.large), stringResource(StringResources.menuNext), onClick = onNextClick)
        // Cancel calls onDismiss directly.
        SecondaryButton(onDismiss, modifier.padding(top = Dimens.small, bottom = Dimens.medium).fillMaxWidth()) {
            Text(stringResource(StringResources.cancel))
        }
    }
}
