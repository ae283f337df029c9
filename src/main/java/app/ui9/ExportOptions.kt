package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dataexport.ExportType
import app.theme.Dimens
import dev.icerock.moko.resources.compose.stringResource

/**
 * The export sheet's content: what to export, one choice a kind with [selected] marked, each
 * choice sent to [onExportClicked]; Next goes to the format, the close icon dismisses.
 */
@Composable
fun ExportOptions(
    selected: ExportType,
    onNextClicked: () -> Unit,
    onDismissRequest: () -> Unit,
    onExportClicked: (ExportType) -> Unit
) {
    val titles = mapOf(
        ExportType.PRODUCTS to StringResources.products, ExportType.CUSTOMERS to StringResources.customers,
        ExportType.ORDERS to StringResources.orders, ExportType.DEBTS to StringResources.reportsDebts,
        ExportType.EXPENSES to StringResources.financeExpenseNotebook, ExportType.ALL to StringResources.all,
    )
    Column {
        Row(Modifier.fillMaxWidth().padding(start = Dimens.paddingMedium), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(StringResources.menuWhatToExport), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            IconButton(onClick = onDismissRequest) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(StringResources.close))
            }
        }
        ExportType.entries.forEach { type ->
            ListItem(
                headlineContent = { Text(stringResource(titles.getValue(type))) },
                leadingContent = { RadioButton(selected = type == selected, onClick = { onExportClicked(type) }) },
                modifier = Modifier.fillMaxWidth().clickable { onExportClicked(type) },
            )
        }
        Button(onClick = onNextClicked, modifier = Modifier.fillMaxWidth().padding(Dimens.paddingMedium)) {
            Text(stringResource(StringResources.menuNext))
        }
    }
}
