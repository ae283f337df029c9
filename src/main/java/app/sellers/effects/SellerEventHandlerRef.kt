/*
 * Routes seller form UI events into SellerFormViewModel. Kind 0 handles a SellerFormEvent, and any
 * other kind forwards the event to onCommonEvent. Most events replace one field of mutableState
 * through update and copy. A permission toggle rewrites the whole permissions map and also calls
 * setPermissionsChecked for related permissions. Submit either opens the confirmation dialog or
 * validates the fields and then launches submit.
 */
package app.sellers.effects

import app.core.presentation.CommonEvent
import app.flow3.ValidatedField
import app.forms.FormField
import app.profile.SellerFormEffect
import app.profile.SellerFormEvent
import app.profile.SellerFormViewModel
import app.validation.ValidationRule
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Bound reference to the seller form's event handler (kind 0) or to [SellerFormViewModel.onCommonEvent]. */
internal class SellerEventHandlerRef(
    private val kind: Int,
    private val viewModel: SellerFormViewModel,
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (kind) {
            // The cast throws if a kind 0 reference receives anything other than a
            // SellerFormEvent; the other branch likewise needs a CommonEvent.
            0 -> onEvent(event as SellerFormEvent)
            else -> viewModel.onCommonEvent(event as CommonEvent)
        }
    }

    private fun onEvent(event: SellerFormEvent) {
        val mutableState = viewModel.mutableState
        when (event) {
            is SellerFormEvent.AddressChanged -> mutableState.update { it.copy(address = event.value) }
            is SellerFormEvent.NameChanged -> mutableState.update { it.copy(name = event.value) }
            is SellerFormEvent.CommentChanged -> mutableState.update { it.copy(comment = event.value) }
            is SellerFormEvent.PermissionToggled -> {
                // Each group in the map is walked, and every item is either flipped, made to
                // follow the toggle, or left as it is.
                val toggled = event.item
                mutableState.update { current ->
                    current.copy(
                        permissions = current.permissions.mapValues { (_, items) ->
                            items.map { item ->
                                if (item.permission == toggled.permission) {
                                    // The toggled item's new state is computed from the stored
                                    // item, not from the event's copy.
                                    val checked = !item.isChecked
                                    // A null relatedPermissions is treated as an empty set
                                    // throughout, so such an item has no links.
                                    val related = toggled.relatedPermissions ?: emptySet()
                                    // Other items of the group that share one of the toggled item's related permissions.
                                    val dependents = items
                                        .filter { other ->
                                            related.any { (other.relatedPermissions ?: emptySet()).contains(it) }
                                        }
                                        .filter { !(it.relatedPermissions ?: emptySet()).contains(toggled.permission) }
                                        .filter { it.permission != toggled.permission }
                                    // Each related permission stays checked while any dependent is
                                    // still checked. For example, unchecking A (related {B}) while
                                    // C (related {B}) is checked leaves B checked; with no
                                    // dependents, B follows A's new state.
                                    related.map { relatedPermission ->
                                        viewModel.setPermissionsChecked(
                                            { it == relatedPermission },
                                            dependents.any { it.isChecked } || checked
                                        )
                                    }
                                    item.copy(isChecked = checked)
                                } else if ((item.relatedPermissions ?: emptySet()).contains(toggled.permission)) {
                                    // Items that list the toggled permission as related are set to
                                    // the opposite of the isChecked value carried by the event's
                                    // item.
                                    item.copy(isChecked = !toggled.isChecked)
                                } else {
                                    item
                                }
                            }.toImmutableList()
                        }.toImmutableMap()
                    )
                }
            }
            SellerFormEvent.Submit -> {
                // When the form cannot be submitted, the confirmation dialog is shown and no
                // validation runs.
                if (!viewModel.state.value.canSubmit) {
                    mutableState.update { it.copy(showConfirmDialog = true) }
                } else {
                    val rule = ValidationRule.Required
                    // Name is always required. Login and password are required only outside edit
                    // mode, because isEnabled turns their check off when editing.
                    val isValid = viewModel.validate(
                        ValidatedField(
                            value = viewModel.state.value.name,
                            rules = listOf(rule),
                            field = FormField.Name,
                        ),
                        ValidatedField(
                            value = viewModel.state.value.login,
                            rules = listOf(rule),
                            isEnabled = !viewModel.state.value.isEditMode,
                            field = FormField.Login,
                        ),
                        ValidatedField(
                            value = viewModel.state.value.password,
                            rules = listOf(rule),
                            isEnabled = !viewModel.state.value.isEditMode,
                            field = FormField.Password,
                        ),
                    )
                    if (!isValid) {
                        // When validation fails, nothing is submitted and the screen gets a
                        // ScrollToTop effect.
                        viewModel.sendEffect(SellerFormEffect.ScrollToTop)
                    } else {
                        // Submit runs in the view model's scope, so this handler returns before
                        // the submit finishes.
                        viewModel.scope.launch { viewModel.submit() }
                    }
                }
            }
            is SellerFormEvent.GroupToggled -> {
                val current = viewModel.state.value
                // areAllChecked may return null. Only a true result unchecks the group; false or
                // null checks every item in it.
                val checked = current.areAllChecked(event.items) != true
                val permissions = event.items.map { it.permission }
                viewModel.setPermissionsChecked({ it in permissions }, checked)
            }
            SellerFormEvent.DialogDismissed -> mutableState.update { it.copy(showConfirmDialog = false) }
            SellerFormEvent.DialogConfirmed -> {
                // The view model acts on the confirmation first, and only then is the dialog flag
                // cleared.
                viewModel.onDialogConfirmed()
                mutableState.update { it.copy(showConfirmDialog = false) }
            }
            // Clearing error to null hides the current error until a new one is set.
            SellerFormEvent.ErrorDismissed -> mutableState.update { it.copy(error = null) }
            is SellerFormEvent.LoginChanged -> mutableState.update { it.copy(login = event.value) }
            is SellerFormEvent.PasswordChanged -> mutableState.update { it.copy(password = event.value) }
            is SellerFormEvent.PhoneChanged -> mutableState.update { it.copy(phone = event.value) }
        }
    }
}
