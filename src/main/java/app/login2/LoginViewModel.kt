package app.login2

import androidx.compose.runtime.mutableStateOf
import api.ItemRepository
import app.flow3.FormViewModel
import app.flow3.UiMessage
import app.flow3.ValidationField
import app.permissions.Permission
import app.ui9.StringResources
import app.util.ResourceText
import app.util.addElement
import app.util.formatNumber
import app.util.throttle
import app.validation.CustomRule
import app.validation.MaxLengthRule
import app.validation.PresetRule
import java.util.UUID
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class LoginViewModel(
    private val repository: ItemRepository,
    private val service: RepositoryFacade
) : FormViewModel<CustomerFormState, CustomerFormEvent, StateBackAction>() {

    private val mutex = Mutex()
    private val uuidState = mutableStateOf<UUID?>(null)

    override fun initialState() = CustomerFormState(
        false, false, true, "", null, "", null, "", null, "", listOf(""), emptyMap()
    )

    val currentUuid: UUID?
        get() = uuidState.value

    suspend fun validateInputs(): Boolean {
        val phoneNumbers = uiState.value.phones.filter { it.isNotEmpty() }
        // A failed call yields an empty map, so it reports no errors and validation passes.
        val errors = repository.updateItems(phoneNumbers, currentUuid)
            .getOrDefault(emptyMap())
            .filterValues { it.isNotEmpty() }

        // After the filter every value is non-empty, so this is true only when no phone has a tip.
        val isValid = errors.values.all { it.isEmpty() }

        if (!isValid) {
            state.update { it.copy(customersTips = errors) }
        }

        return isValid
    }

    fun handleEvent(event: CustomerFormEvent) {
        when (event) {
            is OnViewAppeared -> {
                uuidState.value = event.customerId

                if (event.customerId != null) {
                    launchFetchDetails(event.customerId)
                    launchLoadStatus()
                }

                // The fetch started above finishes later and overwrites this name with the stored
                // one.
                event.customerName?.let {
                    state.update { it.copy(fullName = event.customerName) }
                }
            }

            CustomerFormButtonEvent.saveClicked -> {
                if (!uiState.value.isEditingMode) {
                    emitEffect(StateBackAction(currentUuid))
                } else {
                    // In editing mode with a known id, pending changes are checked first, and
                    // without an id the screen goes back at once.
                    currentUuid?.run { launchSyncUuid(this) } ?: emitEffect(StateBackAction(currentUuid))
                }
            }

            CustomerFormButtonEvent.cancelClicked -> {
                launchSubmitForm()
            }

            CustomerFormButtonEvent.editClicked -> {
                toggleFlag()
            }

            // Both toggles the dialog and goes back.
            CustomerFormButtonEvent.deleteClicked -> {
                toggleFlag()
                emitEffect(StateBackAction(currentUuid))
            }

            is OnPhoneNumberChanged -> {
                state.update {
                    val updatedPhones = uiState.value.phones.toMutableList().apply {
                        // An index outside the list leaves the phones unchanged, but tips are
                        // still cleared.
                        if (event.index < size) {
                            this[event.index] = event.value
                        }
                    }
                    it.copy(phones = updatedPhones, customersTips = emptyMap())
                }

                // Clearing any field but index 2 removes that row, and index 2 always stays as a
                // field.
                if (event.value.isEmpty() && event.index != 2) {
                    state.update {
                        var phones = uiState.value.phones
                        try {
                            phones = phones.toMutableList().apply {
                                removeAt(event.index)
                            }
                        } catch (e: Exception) {
                            // An index out of range leaves the list unchanged
                        }
                        it.copy(phones = phones)
                    }
                } else if (uiState.value.phones.size < 3 && event.index == uiState.value.phones.lastIndex) {
                    state.update {
                        it.copy(phones = uiState.value.phones.addElement(""))
                    }
                }
            }

            is OnCityChanged -> {
                state.update { it.copy(city = event.value) }
            }

            is OnFullNameChanged -> {
                state.update { it.copy(fullName = event.value) }
            }

            is OnPersonalDiscountChanged -> {
                state.update { it.copy(personalDiscount = event.value) }
            }

            CustomerFormButtonEvent.backClicked -> {
                launchEmitSignal()
            }

            is OnNoteChanged -> {
                state.update { it.copy(note = event.value) }
            }
        }
    }

    fun toggleFlag() {
        state.update {
            it.copy(showExitConfirmationDialog = !it.showExitConfirmationDialog)
        }
    }

    private fun launchFetchDetails(uuid: UUID) {
        scope.launch {
            val customer = repository.getItem(uuid).getOrNull() ?: return@launch

            // A trailing blank field is kept while there are fewer than 3 numbers, for example
            // ["a", "b"] becomes ["a", "b", ""].
            val phones = customer.phones.filter { it.isNotEmpty() }
                .let { if (it.size < 3) it.addElement("") else it }

            val fullName = customer.name
            val city = customer.city ?: ""
            val personalDiscount = formatNumber(customer.personalDiscount)
            val note = customer.note ?: ""

            state.update {
                it.copy(
                    isEditingMode = true,
                    fullName = fullName,
                    city = city,
                    phones = phones,
                    personalDiscount = personalDiscount,
                    note = note)
            }

        }
    }

    private fun launchLoadStatus() {
        scope.launch {
            val permissions = service.fetchStatus().getOrNull()
            state.update {
                it.copy(canEditCustomers = hasPermission(permissions, Permission.ALLOW_EDIT_CUSTOMERS))
            }
        }
    }

    private fun launchSyncUuid(uuid: UUID) {
        scope.launch {
             // A failed fetch ends quietly with no navigation, while a missing item goes straight
             // back.
             val original = repository.getItem(uuid).getOrElse { return@launch } ?: run {
                 emitEffect(StateBackAction(uuid))
                 return@launch
             }

            val current = uiState.value.toCustomer(uuid, repository.getBalance(uuid).getOrNull())

            // Only name, city and phones are compared, so a change limited to discount or note
            // still goes back without the dialog.
            if (
                original.name          == current.name &&
                (original.city ?: "")  == current.city &&
                original.phones        == current.phones) {

                emitEffect(StateBackAction(uuid))
            }
            else {
                // Unsaved differences show the exit confirmation dialog instead of leaving.
                toggleFlag()
            }
        }
    }

    private fun launchEmitSignal() {
        scope.launch {
            // Repeated clicks within 4000 ms are held back by the mutex
            mutex.throttle(4000L) {
                messageChannel.send(UiMessage(StringResources.backPressedMessage))
            }
        }
    }

    private fun launchSubmitForm() {
        scope.launch {
            // Because of &&, the repository phone check runs only when the local rules pass.
            val customer = if (
                validate(
                    ValidationField(
                        uiState.value.fullName,
                        listOf(PresetRule, MaxLengthRule(255)),
                        { form, error -> form.copy(fullNameError = error) },
                        2
                    ),
                    ValidationField(
                        uiState.value.city,
                        listOf(MaxLengthRule(45)),
                        { form, error -> form.copy(cityError = error) },
                        2
                    ),
                    ValidationField(
                        uiState.value.personalDiscount,
                        listOf(
                            CustomRule(
                                { it.isEmpty() || it.toDoubleOrNull() != null },
                                ResourceText(StringResources.invalidPersonalDiscount)
                            )
                        ),
                        { form, error -> form.copy(personalDiscountError = error) },
                        2
                    )
                ) && validateInputs()
            ) {
                // A new entry gets a fresh random id, and editing without an id aborts the save.
                if (!uiState.value.isEditingMode)
                    UUID.randomUUID()
                else
                    currentUuid ?: return@launch
            } else return@launch

            // The screen goes back only on success, and a failed save leaves the form open.
            repository.saveItem(uiState.value.toCustomer(customer, repository.getBalance(customer).getOrNull()))
                .onSuccess { emitEffect(StateBackAction(customer)) }
        }
    }

}
