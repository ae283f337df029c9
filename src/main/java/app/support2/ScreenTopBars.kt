package app.support2

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui9.ConfirmDialog
import app.ui9.FloatingAddButton
import app.ui9.StringResources
import buttons.PrimaryButton
import dev.icerock.moko.resources.compose.stringResource

// The screens' top bars: each the app's top bar [ConfirmDialog] with a screen's title and back, the customers' and the
// categories' add buttons under their bars and the debt page's button below it. They are kinds of the switch
// `ContentLambda` (out), whose kinds 0, 12, 17 and 18 stand in OnboardingBottomBar.kt, ScanButton.kt and
// SellerPremiumPlan.kt, and whose other kinds no screen of the build draws.

/** Kind 2: the customers' bar. */
@Composable
fun CustomersTopBar(onBack: () -> Unit) {
    val title = stringResource(StringResources.customers)
    ConfirmDialog(title = title, onBackClicked = onBack)
}

/** Kind 3: the customers' add button, the app's [FloatingAddButton] (the switch's `MessageTemplate.bottomButton`). */
@Composable
fun CustomersAddButton(onClick: () -> Unit) {
    FloatingAddButton(onClick)
}

/** Kind 4: the debt page's bar, "Debt from". */
@Composable
fun DebtDetailsTopBar(onBack: () -> Unit) {
    val title = stringResource(StringResources.financeDebtFrom)
    ConfirmDialog(title = title, isSearchVisible = true, onBackClicked = onBack)
}

/**
 * Kind 1: the debt page's button below it, the app's button over the width, clear of the navigation bar and
 * padded, which shows the customer's orders (its text, `StringResources.actionButtonText` in the switch, is
 * the debt page's "Show customer orders").
 */
@Composable
fun CustomerOrdersButton(onClick: () -> Unit) {
    val buttonModifier = Modifier.navigationBarsPadding().padding(Dimens.screenPadding)
    val text = stringResource(StringResources.financeShowCustomerOrders)
    PrimaryButton(buttonModifier, text, onClick = onClick)
}

/** Kind 5: the debt form's bar. */
@Composable
fun DebtFormTopBar(onBack: () -> Unit) {
    val title = stringResource(StringResources.financeCreatingDebt)
    ConfirmDialog(title = title, isSearchVisible = true, onBackClicked = onBack)
}

/** Kind 9: the order preview's bar. */
@Composable
fun OrderPreviewTopBar(onBack: () -> Unit) {
    val title = stringResource(StringResources.orderPreviewViewOrder)
    ConfirmDialog(title = title, onBackClicked = onBack)
}

/** Kind 10: the categories' bar. */
@Composable
fun CategoriesTopBar(onBack: () -> Unit) {
    val title = stringResource(StringResources.categories)
    ConfirmDialog(title = title, onBackClicked = onBack)
}

/** Kind 11: the categories' add button, the app's [FloatingAddButton] (the switch's `MessageTemplate.bottomButton`). */
@Composable
fun CategoriesAddButton(onClick: () -> Unit) {
    FloatingAddButton(onClick)
}

/** Kind 16: the promo codes' bar. */
@Composable
fun PromoCodesTopBar(onBack: () -> Unit) {
    val title = stringResource(StringResources.promoCode)
    ConfirmDialog(title = title, onBackClicked = onBack)
}

/** Kind 19: the seller form's bar. */
@Composable
fun SellerFormTopBar(onBack: () -> Unit) {
    val title = stringResource(StringResources.sellersFormCreatingSeller)
    ConfirmDialog(title = title, isSearchVisible = true, onBackClicked = onBack)
}

/** Kind 20: the settings' bar. */
@Composable
fun SettingsTopBar(onBack: () -> Unit) {
    val title = stringResource(StringResources.settings)
    ConfirmDialog(title = title, onBackClicked = onBack)
}

/** Kind 21: the barcode settings' bar. */
@Composable
fun BarcodeSettingsTopBar(onBack: () -> Unit) {
    val title = stringResource(StringResources.barcodeSettingsBarcodes)
    ConfirmDialog(title = title, onBackClicked = onBack)
}

/** Kind 22: the change of password's bar. */
@Composable
fun ChangePasswordTopBar(onBack: () -> Unit) {
    val title = stringResource(StringResources.settingsChangePassword)
    ConfirmDialog(title = title, isSearchVisible = true, onBackClicked = onBack)
}

/** Kind 23: the technical support's bar. */
@Composable
fun TechnicalSupportTopBar(onBack: () -> Unit) {
    val title = stringResource(StringResources.technicalSupport)
    ConfirmDialog(title = title, onBackClicked = onBack)
}

/** Kind 24: the training's bar. */
@Composable
fun TrainingTopBar(onBack: () -> Unit) {
    val title = stringResource(StringResources.menuTraining)
    ConfirmDialog(title = title, onBackClicked = onBack)
}
