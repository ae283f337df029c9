package app.profile

import app.data.SellersRepository
import app.entitlement.TimeoutIntResult
import app.flow3.FormViewModel
import app.flow3.ValidatedField
import app.flow6.InputError
import app.permissions.CheckBoxState
import app.permissions.Permission
import app.sellers.update.SellerType
import app.ui9.StringResources
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import app.validation.MaxLengthRule
import app.validation.PresetRule
import java.util.UUID
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The seller form (route sellers_form_screen): a new seller when [sellerId] is null, else the
 * database's seller of that id. Its jobs are the files beside it: [applyProfileCoroutine] fills the
 * form, [pollAndUpdateCoroutine] compares the plan's sellers allowance ([entitlementSync]) with the
 * sellers count, [submitFormCoroutine] saves through the server. A new seller past the plan's
 * allowance opens the premium plan dialog instead of being sent.
 */
class ProfileStore(
    val repository: SellersRepository,
    val sellerId: UUID?,
    val entitlementSync: TimeoutIntResult = TimeoutIntResult,
) : FormViewModel<SellerFormState>() {
    val selection: StateFlow<SellerFormState> get() = stateFlow

    init {
        state.update { it.copy(isEditing = sellerId != null) }
        scope.launch { applyProfileCoroutine() }
        scope.launch { pollAndUpdateCoroutine(this) }
    }

    override fun initialState() = SellerFormState(
        false, false, false, false, "", null, null, "", null, "", null, "", null, null, SellerType.SALESMAN,
        // The rights in the groups that Permission's order gives them (products, orders, finance,
        // reports, customers), none checked.
        Permission.values().groupBy { permissionGroup(it) }
            .mapValues { (_, rights) -> rights.map { CheckBoxState(it, null, false) }.toPersistentList() }
            .toPersistentMap(),
    )

    fun onEvent(event: SellerFormEvent) {
        when (event) {
            is OnPhoneChanged -> state.update { it.copy(phone = event.value, phoneError = null) }
            is OnCountryPhoneCodeSelected -> state.update { it.copy(countryPhoneCode = event.value) }
            is OnEmailChanged -> state.update { it.copy(email = event.value, emailError = null) }
            is OnPasswordChanged -> state.update { it.copy(password = event.value, passwordError = null) }
            is OnPasswordConfirmationChanged ->
                state.update { it.copy(passwordConfirmation = event.value, passwordConfirmationError = null) }
            is OnSellerTypeChanged -> state.update { it.copy(sellerType = event.sellerType) }
            is OnCheckBoxStateChanged -> setChecked(setOf(event.state.permission), !event.state.isChecked)
            // A fully checked group is unchecked; otherwise every box of the group is checked.
            is OnProductsParentCheckBoxClicked -> setChecked(
                event.checkBoxStates.map { (it as CheckBoxState).permission }.toSet(),
                SellerFormState.resolveParentCheckState(event.checkBoxStates) != true,
            )
            // The form's submit sends cancel (app.chart.ActionDispatcher's kinds 10 and 11); submit closes the dialog.
            OnClickAction.cancel -> submitClicked()
            OnClickAction.submit -> state.update { it.copy(shouldShowPremiumPlanDialog = false) }
            OnClickAction.next -> {
                // The premium dialog's button: to the sellers list, where the plan is bought.
                state.update { it.copy(shouldShowPremiumPlanDialog = false) }
                launchRefresh()
            }
            OnClickAction.back -> state.update { it.copy(errorAlertDialogMessage = null) }
        }
    }

    private fun submitClicked() {
        val form = stateFlow.value
        if (!form.isEditing && !form.hasPremiumPermission) {
            state.update { it.copy(shouldShowPremiumPlanDialog = true) }
            return
        }
        // The phone is always required (at most 18 characters); a new seller needs its password twice.
        val valid = validateFields(
            ValidatedField(form.phone, listOf(PresetRule.second, MaxLengthRule(18)),
                { s: Any?, e: Any? -> (s as SellerFormState).copy(phoneError = e as InputError?) }, 2),
            ValidatedField(form.password, listOf(PresetRule.second),
                { s: Any?, e: Any? -> (s as SellerFormState).copy(passwordError = e as InputError?) }, if (form.isEditing) 0 else 2),
            ValidatedField(form.passwordConfirmation, listOf(PresetRule.second),
                { s: Any?, e: Any? -> (s as SellerFormState).copy(passwordConfirmationError = e as InputError?) }, if (form.isEditing) 0 else 2),
        )
        if (!valid) {
            scope.launch { events.send(SellerFormEffectInstance.INSTANCE) }
        } else {
            scope.launch { submitFormCoroutine() }
        }
    }

    private fun setChecked(permissions: Set<Permission>, checked: Boolean) = state.update { s ->
        s.copy(checkBoxStates = s.checkBoxStates.mapValues { (_, boxes) ->
            (boxes as Iterable<*>).map { box ->
                val checkBox = box as CheckBoxState
                if (checkBox.permission in permissions) CheckBoxState.withChecked(checkBox, checked) else checkBox
            }.toPersistentList()
        }.toPersistentMap())
    }

    /** A right's group, keyed by its title as the form shows it. */
    private fun permissionGroup(permission: Permission): StringDesc = ResourceStringDesc(when {
        permission < Permission.SEE_OWN_ORDERS_ONLY -> StringResources.products
        permission < Permission.SEE_FINANCE_SECTION -> StringResources.orders
        permission < Permission.SEE_REPORTS -> StringResources.finance
        permission < Permission.SEE_CUSTOMER_SECTION -> StringResources.reports
        else -> StringResources.customers
    })
}

/** The form's state with the named fields replaced, as the form's jobs write it. */
internal fun SellerFormState.copy(
    isLoading: Boolean = this.isLoading,
    isEditing: Boolean = this.isEditing,
    hasPremiumPermission: Boolean = this.hasPremiumPermission,
    shouldShowPremiumPlanDialog: Boolean = this.shouldShowPremiumPlanDialog,
    phone: String = this.phone,
    phoneError: InputError? = this.phoneError,
    countryPhoneCode: String? = this.countryPhoneCode,
    password: String = this.password,
    passwordError: InputError? = this.passwordError,
    passwordConfirmation: String = this.passwordConfirmation,
    passwordConfirmationError: InputError? = this.passwordConfirmationError,
    email: String = this.email,
    emailError: InputError? = this.emailError,
    errorAlertDialogMessage: InputError? = this.errorAlertDialogMessage,
    sellerType: SellerType = this.sellerType,
    checkBoxStates: ImmutableMap<*, *> = this.checkBoxStates,
) = SellerFormState(isLoading, isEditing, hasPremiumPermission, shouldShowPremiumPlanDialog, phone, phoneError,
    countryPhoneCode, password, passwordError, passwordConfirmation, passwordConfirmationError, email, emailError,
    errorAlertDialogMessage, sellerType, checkBoxStates)
