/*
 * Drives a customer form screen: handleEvent turns UI events into updates of the CustomerFormState
 * held by FormViewModel, and into coroutines that read and write customers through ItemRepository.
 * When the screen appears with a customer id, the id goes into uuidState and the customer's saved
 * fields and the edit permission are loaded into the form. Saving validates the text fields first,
 * then the phone numbers through the repository, and only then inserts the customer and navigates
 * back. Every coroutine reads the latest form from stateFlow, so it sees edits made before it
 * runs.
 */
package app.login2

import androidx.compose.runtime.mutableStateOf
import api.ItemRepository
import app.coroutines.steps.RepositoryFacade
import app.flow3.FormViewModel
import app.flow3.ShowMessage
import app.flow3.ValidatedField
import app.flow6.InputError
import app.flow6.StringRes
import app.flow6.formatNumber
import app.flow6.parseDouble
import app.permissions.Permission
import app.ui9.StringResources
import app.util.throttle
import app.ui9.toNewCustomer
import app.ui9.toSavedCustomer
import app.validation.CustomRule
import app.validation.MaxLengthRule
import app.validation.PresetRule
import java.util.UUID
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Works only on state and commands inherited from FormViewModel; the repository serves lookups,
 * existence checks, phone validation and inserts, and the facade serves only the permission
 * status.
 */
class LoginViewModel(
    private val repository: ItemRepository,
    private val service: RepositoryFacade
) : FormViewModel<CustomerFormState>() {

    /**
     * Shared by every back-press coroutine so throttle can hold back repeated messages.
     */
    private val mutex = Mutex()
    /**
     * Null for a new customer, which is what makes launchSubmitForm create a fresh UUID and
     * saveClicked skip the change check.
     */
    private val uuidState = mutableStateOf<UUID?>(null)

    /**
     * The form starts with a single blank phone row and an empty error map.
     */
    override fun initialState() = CustomerFormState(
        false, false, true, "", null, "", null, "", null, "", listOf(""), emptyMap<String, List<Any?>>()
    )

    val currentUuid: UUID?
        get() = uuidState.value

    /**
     * Suspends on the repository call, so it may only be called from a coroutine.
     */
    suspend fun validateInputs(): Boolean {
        // Blank rows are left out so the empty row kept for typing is never sent to the
        // repository.
        val phoneNumbers = (stateFlow.value.phones as List<String>).filter { it.isNotEmpty() }
        // A failed call gives an empty map and so counts as valid; only keys with a non-empty
        // error list are kept.
        val errors = repository.updateAll(phoneNumbers, currentUuid)
            .getOrDefault(emptyMap())
            .filterValues { it.isNotEmpty() }

        // After the filter this holds only when the map is empty, for example {"a": [e], "b": []}
        // keeps just "a" and gives false.
        val isValid = errors.values.all { it.isEmpty() }

        if (!isValid) {
            state.update { CustomerFormState.`copy$default`(it, false, false, false, null, null, null, null, null, null, null, null, errors, 2047) }
        }

        return isValid
    }

    /**
     * Dispatches each UI event, either updating state right away or starting one of the launch
     * helpers below.
     */
    fun handleEvent(event: CustomerFormEvent) {
        when (event) {
            is OnViewAppeared -> {
                // Stored before the loads start, so currentUuid already holds the id while they
                // run.
                uuidState.value = event.customerId

                if (event.customerId != null) {
                    launchFetchDetails(event.customerId)
                    launchLoadStatus()
                }

                event.customerName?.let {
                    state.update { CustomerFormState.`copy$default`(it, false, false, false, event.customerName, null, null, null, null, null, null, null, null, 4087) }
                }
            }

            CustomerFormButtonEvent.saveClicked -> {
                // Outside editing mode nothing has been changed, so the screen closes without
                // comparing.
                if (!stateFlow.value.isEditingMode) {
                    submit(PopBackStack(currentUuid))
                } else {
                    // In editing mode, the saved customer is compared with the form before
                    // closing; without an id there is nothing to compare against.
                    currentUuid?.run { launchSyncUuid(this) } ?: submit(PopBackStack(currentUuid))
                }
            }

            CustomerFormButtonEvent.cancelClicked -> {
                launchSubmitForm()
            }

            CustomerFormButtonEvent.editClicked -> {
                toggleFlag()
            }

            CustomerFormButtonEvent.deleteClicked -> {
                toggleFlag()
                submit(PopBackStack(currentUuid))
            }

            is OnPhoneNumberChanged -> {
                state.update {
                    // Sets the row only when the index is inside the list, so an out-of-range
                    // index changes nothing here.
                    val updatedPhones = stateFlow.value.phones.toMutableList().apply {
                        if (event.index < size) {
                            this[event.index] = event.value
                        }
                    }
                    CustomerFormState.`copy$default`(it, false, false, false, null, null, null, null, null, null, null, updatedPhones, emptyMap<String, List<Any?>>(), 1023)
                }

                // Clearing any row except index 2 removes that row, so ["a","b",""] with row 0
                // cleared becomes ["b",""]. Otherwise, typing in the last row while there are
                // fewer than three adds a blank row, so ["123"] edited at index 0 becomes
                // ["123",""].
                if (event.value.isEmpty() && event.index != 2) {
                    state.update {
                        var phones = stateFlow.value.phones
                        try {
                            phones = phones.toMutableList().apply {
                                removeAt(event.index)
                            }
                        } catch (e: Exception) {
                            // An index out of range leaves the list unchanged
                        }
                        CustomerFormState.`copy$default`(it, false, false, false, null, null, null, null, null, null, null, phones, null, 3071)
                    }
                } else if (stateFlow.value.phones.size < 3 && event.index == stateFlow.value.phones.lastIndex) {
                    state.update {
                        CustomerFormState.`copy$default`(it, false, false, false, null, null, null, null, null, null, null, stateFlow.value.phones + "", null, 3071)
                    }
                }
            }

            is OnCityChanged -> {
                state.update { CustomerFormState.`copy$default`(it, false, false, false, null, null, event.value, null, null, null, null, null, null, 4063) }
            }

            is OnFullNameChanged -> {
                state.update { CustomerFormState.`copy$default`(it, false, false, false, event.value, null, null, null, null, null, null, null, null, 4087) }
            }

            is OnPersonalDiscountChanged -> {
                state.update { CustomerFormState.`copy$default`(it, false, false, false, null, null, null, null, event.value, null, null, null, null, 3967) }
            }

            CustomerFormButtonEvent.backClicked -> {
                launchEmitSignal()
            }

            is OnNoteChanged -> {
                state.update { CustomerFormState.`copy$default`(it, false, false, false, null, null, null, null, null, null, event.value, null, null, 3583) }
            }
        }
    }

    /**
     * Flips showExitConfirmationDialog; it is used both to open the dialog and to close it.
     */
    fun toggleFlag() {
        state.update {
            CustomerFormState.`copy$default`(it, false, !it.showExitConfirmationDialog, false, null, null, null, null, null, null, null, null, null, 4093)
        }
    }

    /**
     * Fills the form with the stored customer; a failed or empty lookup leaves the form as it is.
     */
    private fun launchFetchDetails(uuid: UUID) {
        scope.launch {
            val customer = repository.findByUuid(uuid).getOrNull() ?: return@launch

            // As in the form's own rows, a blank row is added when there are fewer than three, so
            // ["1",""] stored becomes ["1"] and then ["1",""].
            val phones = (customer.phones as List<String>).filter { it.isNotEmpty() }
                .let { if (it.size < 3) it + "" else it }

            val fullName = customer.name
            val city = customer.city ?: ""
            // The discount is held as text in the form, which is why the submit path parses it
            // back with parseDouble.
            val personalDiscount = formatNumber(customer.personalDiscount)
            val note = customer.note ?: ""

            state.update {
                CustomerFormState.`copy$default`(it, true, false, false, fullName, null, city, null, personalDiscount, null, note, phones, null, 2390)
            }

        }
    }

    private fun launchLoadStatus() {
        scope.launch {
            // A failed fetch passes null to hasPermission instead of stopping the coroutine.
            val permissions = service.fetchStatus().getOrNull()
            state.update {
                CustomerFormState.`copy$default`(it, false, false, hasPermission(permissions, Permission.ALLOW_EDIT_CUSTOMERS), null, null, null, null, null, null, null, null, null, 4091)
            }
        }
    }

    private fun launchSyncUuid(uuid: UUID) {
        scope.launch {
             // A failed lookup ends the coroutine without any change, while a successful lookup
             // that finds no customer closes the screen.
             val original = repository.findByUuid(uuid).getOrElse { return@launch } ?: run {
                 submit(PopBackStack(uuid))
                 return@launch
             }

            // The form is turned into a customer with the same conversion used for saving, so the
            // comparison below matches what would be stored.
            val current = stateFlow.value.toNewCustomer(uuid, repository.exists(uuid).getOrNull())

            // Every field of the form is compared, so a change to any of them, the discount or
            // the note too, shows the dialog.
            if (
                original.name          == current.name &&
                original.personalDiscount == current.personalDiscount &&
                (original.note ?: "")  == current.note &&
                (original.city ?: "")  == current.city &&
                original.phones        == current.phones) {

                submit(PopBackStack(uuid))
            }
            else {
                toggleFlag()
            }
        }
    }

    private fun launchEmitSignal() {
        scope.launch {
            // Repeated clicks within 4000 ms are held back by the mutex
            mutex.throttle(4000L) {
                commands.send(ShowMessage(StringResources.backPressedMessage))
            }
        }
    }

    private fun launchSubmitForm() {
        scope.launch {
            // The three field checks come first, and && skips the phone check in validateInputs
            // when any of them fails. The discount is valid when empty or parseable.
            val customer = if (
                validateFields(
                    ValidatedField(
                        stateFlow.value.fullName,
                        listOf(PresetRule.second, MaxLengthRule(255)),
                        { form, error -> CustomerFormState.`copy$default`(form as CustomerFormState, false, false, false, null, error as InputError?, null, null, null, null, null, null, null, 4079) },
                        2
                    ),
                    ValidatedField(
                        stateFlow.value.city,
                        listOf(MaxLengthRule(45)),
                        { form, error -> CustomerFormState.`copy$default`(form as CustomerFormState, false, false, false, null, null, null, error as InputError?, null, null, null, null, null, 4031) },
                        2
                    ),
                    ValidatedField(
                        stateFlow.value.personalDiscount,
                        listOf(
                            CustomRule(
                                { stateFlow.value.personalDiscount.let { it.isEmpty() || parseDouble(it) != null } },
                                StringRes(StringResources.invalidPersonalDiscount)
                            )
                        ),
                        { form, error -> CustomerFormState.`copy$default`(form as CustomerFormState, false, false, false, null, null, null, null, null, error as InputError?, null, null, null, 3839) },
                        2
                    )
                ) && validateInputs()
            ) {
                // A new customer gets a random UUID, while editing without a current id stops
                // without saving.
                if (!stateFlow.value.isEditingMode)
                    UUID.randomUUID()
                else
                    currentUuid ?: return@launch
            } else return@launch

            // The screen closes only after a successful insert; a failure leaves the form open
            // with no message.
            repository.insert(stateFlow.value.toSavedCustomer(customer, repository.exists(customer).getOrNull(), repository.findByUuid(customer).getOrNull()))
                .onSuccess { submit(PopBackStack(customer)) }
        }
    }

}
