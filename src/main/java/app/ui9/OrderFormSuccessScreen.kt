package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.account2.InvoiceActionEvent
import orders3.EventMapper
import app.account2.InvoiceViewModel
import app.account2.InvoiceEffect
import app.account2.InvoiceFormatChanged
import app.flow6.formatNumber
import app.util.ClickableLabel
import app.state4.ClearStateAction
import app.state4.OrderFormEffectHandler
import app.state4.OrderFormEventFunction
import dev.icerock.moko.resources.compose.stringResource
import invoice.InvoiceFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The order success screen (route `order_form_success_screen?{order_id}?{is_editing}`), which the
 * order form opens for the order it saved, over
 * [InvoiceViewModel]: created or updated, the order's number and total, the invoice's two switches,
 * its format (the view model's `InvoiceFormatChanged`: PDF, print, the narrow receipt), its share and a
 * way back to the orders. The share goes to the order form's effect handler ([OrderFormEffectHandler]):
 * the A4 invoice as a PDF (the default), the system's print dialog, or the narrow receipt as a PDF.
 * Its events go to the view model through [OrderFormEventFunction]; [ClearStateAction] opens the order.
 */
@Composable
fun OrderFormSuccessScreen(navController: NavHostController, viewModel: InvoiceViewModel, isEditing: Boolean) {
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    val onEvent = remember(viewModel) { OrderFormEventFunction(viewModel) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(true, block = ClearStateAction(viewModel, null) as suspend CoroutineScope.() -> Unit)
    @Suppress("UNCHECKED_CAST")
    ObserveAsEvents(viewModel.eventFlow as Flow<Any?>) { effect ->
        if (effect is InvoiceEffect) OrderFormEffectHandler(navController, context).handle(effect)
    }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            stringResource(if (isEditing) StringResources.orderFormSuccessScreenUpdatedSuccessText else StringResources.orderFormSuccessScreenCreatedSuccessText),
            style = MaterialTheme.typography.titleLarge,
        )
        state.order?.let { order -> Text("#${order.displayNumber}  ${formatNumber(order.totalPrice, 2)}") }
        // The two boxes send their fixed toggles through EventMapper (kinds 10 and 11).
        val onToggleEvent = remember(onEvent) { { event: Any -> onEvent(event as InvoiceActionEvent) } }
        LabeledCheckbox(label = stringResource(StringResources.displayContactsAndMarketName), checked = state.displayContactsAndMarketName,
            onCheckedChange = remember(onToggleEvent) { EventMapper(onToggleEvent, 10) })
        LabeledCheckbox(label = stringResource(StringResources.orderFormSuccessScreenDisplayOrderStatus), checked = state.displayOrderStatus,
            onCheckedChange = remember(onToggleEvent) { EventMapper(onToggleEvent, 11) })
        // The formats as the app's chips, the chosen one coloured.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            formats.forEach { (format, label) ->
                ClickableLabel({ onEvent(InvoiceFormatChanged(format)) }, state.invoiceFormat == format, stringResource(label))
            }
        }
        Button({ onEvent(InvoiceActionEvent.downloadPdf) }, Modifier.fillMaxWidth()) { Text(stringResource(StringResources.shareInvoice)) }
        // The way back: the view model's `shareInvoice` answers with ShowShareSheetEffect, which the effect handler
        // reads as the orders list.
        OutlinedButton({ onEvent(InvoiceActionEvent.shareInvoice) }, Modifier.fillMaxWidth()) { Text(stringResource(StringResources.close)) }
    }
}

/** The invoice's formats as the screen offers them, each with its label. */
private val formats = listOf(
    InvoiceFormat.PDF to StringResources.pdfInvoiceFormat,
    InvoiceFormat.PRINT to StringResources.orderFormPrint,
    InvoiceFormat.HTML to StringResources.orderDetailsReceipt,
)

