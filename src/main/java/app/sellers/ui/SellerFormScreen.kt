package app.sellers.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.remember
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.flow3.Dismiss
import app.permissions.CheckBoxState
import app.profile.OnClickAction
import app.profile.OnProductsParentCheckBoxClicked
import app.presentation.callbacks.EventForwarder
import app.profile.ProfileStore
import app.profile.SellerFormEffect
import app.profile.SellerFormState
import app.sellers.effects.handleEffects
import app.sellers.update.SellerType
import app.ui9.ConfirmDialog
import app.ui9.PhoneNumberField
import app.ui9.ProductCategoryGroup
import app.ui9.StringResources
import app.ui9.text
import app.util.PremiumBenefits
import app.util.showTextField
import app.screens.SingleChoiceList
import app.ui9.ErrorAlert
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.collections.immutable.toImmutableList
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.support2.SellerFormTopBar

/**
 * The seller form (route sellers_form_screen), plain over [ProfileStore]: phone, email, password
 * and its confirmation, the seller's type and, for a salesman, the rights by group. Saving closes
 * the form; a new seller past the plan's allowance opens the premium plan dialog, whose Pay goes
 * back to the sellers list where the plan is bought.
 */
@Composable
fun SellerFormScreen(navController: NavController, viewModel: ProfileStore) {
    val state by viewModel.stateFlow.collectAsState()
    val scrollState = rememberScrollState()
    val onEvent = viewModel::onEvent
    // The fields' changes go through EventForwarder (phone 18, country code 19, email 20,
    // password 21 and its confirmation 22, the seller type by its index 23, a right's box 17).
    @Suppress("UNCHECKED_CAST")
    val forward = remember(viewModel) { { kind: Int -> EventForwarder(onEvent as (Any?) -> Unit, kind) } }
    LaunchedEffect(viewModel) { viewModel.eventFlow.collect { handleEffects(it as SellerFormEffect, scrollState) } }
    LaunchedEffect(viewModel) { viewModel.commandFlow.collect { if (it == Dismiss.instance) navController.popBackStack() } }

    if (state.shouldShowPremiumPlanDialog) {
        AlertDialog(
            onDismissRequest = { onEvent(OnClickAction.cancel) },
            // The plan's benefits (the first commit's PremiumBenefits): the crown, its name, its three advantages and
            // Start, which goes on to the plan.
            text = {
                PremiumBenefits(
                    title = stringResource(StringResources.sellersPremiumPlanBusinessPlus),
                    advantages = persistentListOf(
                        stringResource(StringResources.sellersPremiumPlanFirstAdvantage),
                        stringResource(StringResources.sellersPremiumPlanSecondAdvantage),
                        stringResource(StringResources.sellersPremiumPlanThirdAdvantage),
                    ),
                    onStartFreeTrialClicked = { onEvent(OnClickAction.next) },
                )
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { onEvent(OnClickAction.cancel) }) { Text(stringResource(StringResources.cancel)) } },
        )
    }
    state.errorAlertDialogMessage?.let { error -> ErrorAlert({ onEvent(OnClickAction.back) }, error) }
    // The two password fields show or hide their text together, as the registration's password page does.
    val isPasswordVisible = rememberSaveable { mutableStateOf(false) }
    // The app's top bar, kind 19 of `app/support2/ContentLambda`: the title and back.
    Scaffold(topBar = { SellerFormTopBar(onBack = { navController.popBackStack() }) }) { padding ->
    Column(Modifier.padding(padding).fillMaxWidth().verticalScroll(scrollState).padding(16.dp)) {
        if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        PhoneNumberField(
            phoneNumber = state.phone,
            onPhoneNumberChanged = remember(forward) { forward(18) },
            error = state.phoneError,
            onCountryPhoneCodeSelected = { forward(19)(it.removePrefix("+")) },
            countryPhoneCode = state.countryPhoneCode,
            // A seller's phone and email stay as they are while the seller is edited (the first commit's form disables them).
            enabled = !state.isEditing,
        )
        showTextField(text = state.email, onValueChange = remember(forward) { forward(20) }, label = stringResource(StringResources.registrationEmail),
            keyboardType = KeyboardType.Email, error = state.emailError, enabled = !state.isEditing)
        showTextField(text = state.password, onValueChange = remember(forward) { forward(21) }, label = stringResource(StringResources.registrationPassword),
            keyboardType = KeyboardType.Password, error = state.passwordError, isPasswordVisible = isPasswordVisible.value,
            onPasswordVisibilityToggle = { isPasswordVisible.value = !isPasswordVisible.value }, isPassword = true)
        showTextField(text = state.passwordConfirmation, onValueChange = remember(forward) { forward(22) },
            label = stringResource(StringResources.registrationConfirmThePassword), keyboardType = KeyboardType.Password,
            error = state.passwordConfirmationError, isPasswordVisible = isPasswordVisible.value,
            onPasswordVisibilityToggle = { isPasswordVisible.value = !isPasswordVisible.value }, isPassword = true)
        Text(stringResource(StringResources.sellersFormSellerType))
        // The types side by side, the chosen one sent by its index.
        SingleChoiceList(
            items = SellerType.values().map { it.label.text() }.toImmutableList(),
            selectedIndex = state.sellerType.ordinal,
            onClick = remember(forward) { forward(23) },
        )
        if (state.sellerType == SellerType.SALESMAN) Rights(state, onEvent, forward(17))
        // The plan labels the button: "Create" without the premium permission, else "Save".
        Button(onClick = { onEvent(OnClickAction.submit) }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(if (!state.hasPremiumPermission) StringResources.financeCreate else StringResources.save))
        }
    }
    }
}

/** Each group's box checks or unchecks the whole group; the rights under it one by one. */
@Composable
private fun Rights(state: SellerFormState, onEvent: (app.profile.SellerFormEvent) -> Unit, onCheckBoxChanged: (CheckBoxState) -> Unit) {
    Text(stringResource(StringResources.sellersFormRights))
    // The groups are keyed by the section they give rights in.
    val titles = mapOf("products" to StringResources.products, "orders" to StringResources.orders,
        "finance" to StringResources.finance, "reports" to StringResources.reports, "customers" to StringResources.customers)
    state.checkBoxStates.forEach { (group, boxes) ->
        @Suppress("UNCHECKED_CAST")
        val checkBoxes = boxes as ImmutableList<CheckBoxState>
        ProductCategoryGroup(
            groupName = titles[group]?.let { stringResource(it) } ?: group.toString(),
            parentsState = when (SellerFormState.resolveParentCheckState(checkBoxes)) {
                true -> ToggleableState.On
                false -> ToggleableState.Off
                null -> ToggleableState.Indeterminate
            },
            checkBoxStates = checkBoxes,
            onProductsParentCheckBoxClicked = { onEvent(OnProductsParentCheckBoxClicked(checkBoxes)) },
            onCheckedChange = onCheckBoxChanged,
        )
    }
}
