/*
 * Picks one of seventeen numbered screen fragments by caseIndex, with a fallback for any other
 * index, and renders it with firstArg and secondArg as that fragment's state and callbacks.
 * Callers build an instance with the two arguments and an index, then invoke it with a Composer
 * and a changed mask. Inside invoke, the chosen branch casts both untyped arguments to the types
 * it expects, so a mismatched pair throws ClassCastException during composition. Many branches
 * treat one argument as an Int callback and pass it a fixed integer on a click or dismiss, leaving
 * the meaning of that integer to the caller.
 */
package app.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.account.MenuState
import app.common.DisplayConfig
import app.detail.DetailState
import app.export.ExportSettings
import app.filter.FilterSelection
import app.finance.ProfitAndLossState
import app.history.OrderHistory
import app.navigation.ProductNavigator
import orders2.OrderFilter
import app.orders.OrdersFilterState
import app.product.ProductContentState
import app.productactions.ProductDetailHandler
import app.productdetail.ProductDetailState
import app.report.ExportFormat
import app.status.OrderStatusState
import app.paywall.SubscriptionState
import app.summary.OrderSummaryState
import app.theme.Dimens
import app.ui.AppColors
import app.ui.ConfirmDialog
import app.ui.ListContent
import app.ui.OrdersFilterHeader
import app.ui.ProductDetailSection
import app.ui.ProfitAndLossContent
import app.ui9.StringResources
import app.ui.formatDecimal
import app.ui.showOrderHistoryItem
import app.ui.showProductCard
import app.ui.showProductContent
import app.ui.showTextButton
import app.util.DetailScaffold
import app.util.Identifiable
import app.util.ProductListScreen
import app.util.SettingsList
import app.util.showLabeledValue
import app.util.toAmount
import checkout.OrderFormState
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlin.jvm.internal.Lambda

/**
 * A two-argument function object matching the (Composer, Int) signature. firstArg and secondArg
 * have no fixed type, and caseIndex alone decides how invoke reads them.
 */
class ScreenContentLambda(val firstArg: Any?, val secondArg: Any?, val changedFlags: Int, val caseIndex: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Takes the same four values in a different order and forwards them to the primary
     * constructor, so call sites can pass a function value as firstArg positionally.
     */
    constructor(changedFlags: Int, caseIndex: Int, secondArg: Any?, firstArg: Function<*>?) : this(firstArg, secondArg, changedFlags, caseIndex)

    /**
     * Another reordering overload for a Function1 firstArg; it stores the same fields as the
     * primary constructor.
     */
    constructor(secondArg: Any?, firstArg: Function1<*, *>, changedFlags: Int, caseIndex: Int) : this(firstArg, secondArg, changedFlags, caseIndex)

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Indices 0 through 16 have their own branches, and every other value, including
        // negatives, falls through to the ProductDetailSection branch.
        when (caseIndex) {
            0 -> SettingsList(firstArg as Function1<*, *>, secondArg as MenuState)
            1 -> {
                val order = secondArg as OrderFormState
                // An order in edit mode gets a title with its displayNumber formatted into the
                // orderNumber string; otherwise the title is the create-order text.
                val title = if (order.isEditing) {
                    stringResource(StringResources.orderNumber, order.displayNumber)
                } else {
                    stringResource(StringResources.orderFormCreateAnOrder)
                }
                // Dismissing the dialog passes the integer 2 to the firstArg callback.
                ConfirmDialog(
                    title = title,
                    onDismiss = { (firstArg as Function1<Int, Unit>).invoke(2) },
                )
            }
            2 -> DetailScaffold(secondArg as DetailState, firstArg as Function1<*, *>)
            3 -> showOrderHistoryItem(firstArg as OrderHistory, secondArg as DisplayConfig)
            4 -> OrdersFilterHeader(firstArg as OrdersFilterState, secondArg as FilterSelection)
            5 -> ProductListScreen(firstArg as ProductNavigator, secondArg as List<Identifiable>)
            6 -> {
                val state = secondArg as OrderSummaryState
                val onAction = firstArg as Function1<Int, Unit>
                Column(
                    modifier = Modifier.fillMaxSize().padding(Dimens.contentPadding),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The text is the total label, a colon and space, then toAmount(state.total)
                    // passed to formatDecimal with 2 as its digit argument, a space, and the
                    // currency code.
                    Text(
                        text = stringResource(StringResources.total) + ": " + formatDecimal(toAmount(state.total), 2) + " " + state.currency.code,
                        color = colorResource(AppColors.summaryText),
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // The button passes 2 to onAction.
                    showTextButton(
                        modifier = Modifier.padding(top = Dimens.contentPadding),
                        text = stringResource(StringResources.summaryAction),
                        onClick = { onAction(2) },
                    )
                }
            }
            7 -> {
                val onAction = firstArg as Function1<Int, Unit>
                val details = secondArg as ExportSettings
                Column {
                    // Clicking anywhere in the row sends 10, the same value as the checkbox, so
                    // the label and the box trigger one action; indication = null turns off the
                    // ripple.
                    Row(
                        modifier = Modifier
                            .padding(top = Dimens.sectionSpacing)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) { onAction(10) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The checkbox reads its state from details and changes only when the
                        // caller updates ExportSettings in response to the callback.
                        Checkbox(checked = details.firstOptionChecked, onCheckedChange = { onAction(10) })
                        Text(stringResource(StringResources.exportFirstOption))
                    }
                }
                // The remaining rows are emitted next to the column, not inside it
                Row(
                    modifier = Modifier
                        .padding(top = Dimens.itemSpacing)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onAction(14) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Here the checkbox sends 11 while the surrounding row's click sends 14.
                    Checkbox(checked = details.secondOptionChecked, onCheckedChange = { onAction(11) })
                    Text(stringResource(StringResources.exportSecondOption))
                }
                Row(
                    modifier = Modifier
                        .padding(top = Dimens.itemSpacing)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onAction(15) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The Excel radio is selected when details.format equals EXCEL. A tap on the
                    // button sends 16, and a tap elsewhere in the row sends 15.
                    RadioButton(selected = details.format == ExportFormat.EXCEL, onClick = { onAction(16) })
                    Text(stringResource(StringResources.exportExcel))
                }
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onAction(17) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The PDF radio reads the same format field as the Excel row, so at most one
                    // of these two can be selected at a time.
                    RadioButton(selected = details.format == ExportFormat.PDF, onClick = { onAction(17) })
                    Text(stringResource(StringResources.exportPdf))
                }
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onAction(12) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This radio reads outputFormat rather than format, so its selection is
                    // independent of the two rows above. The button sends 13 and the row sends 12.
                    RadioButton(selected = details.outputFormat == ExportFormat.PRINTER, onClick = { onAction(13) })
                    Text(stringResource(StringResources.exportPrinter))
                }
            }
            8 -> showProductContent(secondArg as ProductContentState, firstArg as Function1<*, *>)
            9 -> {
                // The card is shown only when isActionVisible is exactly true; any other value
                // hides it and emits nothing.
                if ((secondArg as OrderFilter).isActionVisible == true) {
                    // Tapping the card passes 24 to the firstArg callback.
                    showProductCard(onClick = { (firstArg as Function1<Int, Unit>)(24) })
                }
            }
            10 -> {
                // A non-null composable in firstArg replaces the default back button entirely.
                // When it is null, secondArg must be a no-argument click handler.
                val action = firstArg as (@Composable () -> Unit)?
                if (action != null) {
                    action()
                } else {
                    IconButton(onClick = secondArg as () -> Unit) {
                        // contentDescription is null, so the icon carries no accessibility label
                        // of its own.
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            }
            11 -> ProfitAndLossContent(firstArg as ProfitAndLossState, secondArg as DisplayConfig)
            // Both arguments are plain strings, passed in order as the label and the value.
            12 -> showLabeledValue(firstArg as String, secondArg as String)
            13 -> {
                val title = stringResource(StringResources.confirmationText)
                val subtitle = stringResource(StringResources.confirmationText)
                val onAction = firstArg as Function1<Int, Unit>
                val onSecondAction = secondArg as Function1<Int, Unit>
                // The two callbacks are separate: dismissing sends 17 to firstArg, and confirming
                // sends 24 to secondArg.
                ListContent(
                    title = title,
                    expanded = true,
                    dismissible = true,
                    onDismiss = { onAction(17) },
                    subtitle = subtitle,
                    onConfirm = { onSecondAction(24) },
                )
            }
            14 -> {
                // The card appears only when showAction is true; tapping it passes 18 to firstArg.
                if ((secondArg as OrderStatusState).showAction) {
                    showProductCard(onClick = { (firstArg as Function1<Int, Unit>)(18) })
                }
            }
            15 -> {
                // Reading State.value during composition subscribes this branch to the state, so
                // the dialog title recomposes whenever a new StringResource is set.
                val title = stringResource((secondArg as State<StringResource>).value)
                // Dismissing passes 26 to the firstArg callback.
                ConfirmDialog(
                    title = title,
                    onDismiss = { (firstArg as Function1<Int, Unit>)(26) },
                )
            }
            16 -> {
                // A non-null activeSubscription selects the manage-subscription title, and null
                // selects the purchase title. The dialog is emphasized, and dismissing passes 5 to
                // firstArg.
                val title = stringResource(if ((secondArg as SubscriptionState).activeSubscription != null) StringResources.subscriptionManageSubscription else StringResources.subscriptionPurchaseSubscription)
                ConfirmDialog(
                    title = title,
                    emphasized = true,
                    onDismiss = { (firstArg as Function1<Int, Unit>)(5) },
                )
            }
            else -> ProductDetailSection(firstArg as ProductDetailState, secondArg as ProductDetailHandler)
        }
    }
}
