package app.ui.content

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import app.permissions.CheckBoxState
import app.presentation.callbacks.EventForwarder
import app.profile.OnProductsParentCheckBoxClicked
import app.profile.SellerFormState
import app.screens.SingleChoiceList
import app.session2.SellerSubmitContent
import app.sellers.update.SellerType
import app.theme.Dimens
import app.ui9.AppColors
import app.ui9.PhoneNumberField
import app.ui9.ProductCategoryGroup
import app.ui9.StringResources
import app.util.showTextField
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.localized
import dev.icerock.moko.resources.compose.stringResource
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The seller form's body (kind 12 of the switch `ScreenContentLambda`, out): the title, the phone (a plain disabled field while a seller is edited), the email, the
 * password and its confirmation, the seller type and, for a salesman, the rights by group, then the
 * submit button. [scrollState] is applied inside the root modifier chain before [paddingValues].
 */
@Composable
fun SellerFormContent(
    scrollState: ScrollState,
    form: SellerFormState,
    onEvent: (Any?) -> Unit,
    passwordVisible: MutableState<Boolean>,
    paddingValues: PaddingValues,
) {
    val modifier = Modifier
    val padded = modifier.fillMaxSize().imePadding().verticalScroll(scrollState).padding(paddingValues)
    val spacingSmall = Dimens.medium
    val rootModifier = padded.padding(spacingSmall)
    // Spacing between the form rows equals spacingSmall, the same value used for the root
    // padding.
    val arrangement = Arrangement.spacedBy(spacingSmall)
    Column(rootModifier, verticalArrangement = arrangement) {
        val title = stringResource(StringResources.basicInformation)
        val textColor = AppColors.textColor
        val titleColor = colorResource(textColor)
        val typography = MaterialTheme.typography
        Text(title, color = titleColor, style = typography.titleMedium)
        // form.isEditing drives two things. It picks the phone field variant, and through
        // nameEnabled = !form.isEditing it disables the name field while it is set.
        val editing = form.isEditing
        // When form.isEditing is set, the phone is shown in a plain disabled showTextField with a no-op
        // change callback, so onEvent gets no phone or country events. Otherwise PhoneNumberField shows
        // phone and country with handlers built from onEvent.
        if (editing) {
            showTextField(text = form.phone, onValueChange = {}, label = stringResource(StringResources.phoneNumber), enabled = false)
        } else {
            val phone = form.phone
            val phoneError = form.phoneError
            val countryCode = form.countryPhoneCode
            // A handler is rebuilt only when onEvent changes. Each field passes its own number to EventForwarder: 18 phone,
            // 19 country, 20 name, 21 password, 22 confirm, 23 role.
            val onPhoneChange = remember(onEvent) { EventForwarder(onEvent, 18) }
            val onCountryChange = remember(onEvent) { EventForwarder(onEvent, 19) }
            // The field's codes come with their "+", which the form keeps without.
            PhoneNumberField(phoneNumber = phone, onPhoneNumberChanged = onPhoneChange, error = phoneError,
                onCountryPhoneCodeSelected = { onCountryChange(it.removePrefix("+")) }, countryPhoneCode = countryCode)
        }
        val nameValue = form.email
        val nameLabel = stringResource(StringResources.registrationEmail)
        val nameEnabled = !form.isEditing
        val nameError = form.emailError
        val onNameChange = remember(onEvent) { EventForwarder(onEvent, 20) }
        showTextField(text = nameValue, onValueChange = onNameChange, label = nameLabel, imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Email, error = nameError, enabled = nameEnabled)
        val passwordValue = form.password
        val passwordLabel = stringResource(StringResources.registrationPassword)
        val passwordError = form.passwordError
        // The password and confirm fields both read the same passwordVisible, so toggling either
        // one shows or hides both.
        val passwordShown = passwordVisible.value as Boolean
        val onPasswordChange = remember(onEvent) { EventForwarder(onEvent, 21) }
        val onPasswordToggle = remember(passwordVisible) { { passwordVisible.value = !passwordVisible.value } }
        showTextField(text = passwordValue, onValueChange = onPasswordChange, label = passwordLabel, keyboardType = KeyboardType.Password,
            error = passwordError, isPasswordVisible = passwordShown, onPasswordVisibilityToggle = onPasswordToggle, isPassword = true)
        val confirmValue = form.passwordConfirmation
        val confirmLabel = stringResource(StringResources.registrationConfirmThePassword)
        val confirmError = form.passwordConfirmationError
        val confirmShown = passwordVisible.value as Boolean
        val onConfirmChange = remember(onEvent) { EventForwarder(onEvent, 22) }
        showTextField(text = confirmValue, onValueChange = onConfirmChange, label = confirmLabel, keyboardType = KeyboardType.Password,
            error = confirmError, isPasswordVisible = confirmShown, onPasswordVisibilityToggle = onPasswordToggle, isPassword = true)
        val spacingXs = Dimens.small
        val roleTitleModifier = modifier.padding(top = spacingXs)
        Text(stringResource(StringResources.sellersFormSellerType), roleTitleModifier, colorResource(textColor),
            style = typography.titleMedium)
        // The label order must match the role ordinals: sellersFormSalesman sits at index 0 and sellersFormAdministrator at index 1.
        // selectedRole below relies on this.
        val roleLabels = arrayOf(stringResource(StringResources.sellersFormSalesman), stringResource(StringResources.sellersFormAdministrator))
        val roleOptions = persistentListOf(*roleLabels)
        val role = form.sellerType
        // Only ordinals 0 and 1 are accepted. A role with any other ordinal throws NoWhenBranchMatchedException while
        // the form is being composed.
        val selectedRole = when (role.ordinal) {
            0 -> 0
            1 -> 1
            else -> throw NoWhenBranchMatchedException()
        }
        val onRoleSelected = remember(onEvent) { EventForwarder(onEvent, 23) }
        SingleChoiceList(items = roleOptions, selectedIndex = selectedRole, onClick = onRoleSelected)
        // The rank section appears only for SALESMAN.
        if (role == SellerType.SALESMAN) {
            val ranksTitleModifier = modifier.padding(top = spacingXs)
            Text(stringResource(StringResources.sellersFormRights), ranksTitleModifier, colorResource(textColor),
                style = typography.titleMedium)
            // Entries are visited in the iteration order of form.checkBoxStates. Each key must be a
            // StringDesc and each value an ImmutableList of CheckBoxState, or the casts throw.
            for (entry in (form.checkBoxStates as Map<*, *>).entries) {
                val rank = entry.key as StringDesc
                @Suppress("UNCHECKED_CAST")
                val selection = entry.value as ImmutableList<CheckBoxState>
                val toggleState = remember(selection) {
                    // Three-way mapping: true gives On, false gives Off and null gives
                    // Indeterminate.
                    when (SellerFormState.resolveParentCheckState(selection as ImmutableCollection<*>)) {
                        true -> ToggleableState.On
                        false -> ToggleableState.Off
                        null -> ToggleableState.Indeterminate
                    }
                }
                val rankLabel = rank.localized()
                // onToggle captures both onEvent and selection, so it is rebuilt when either one
                // reports a change.
                val onToggle = remember(onEvent, selection) { { onEvent(OnProductsParentCheckBoxClicked(selection)) } }
                val onItemToggle = remember(onEvent) { EventForwarder(onEvent, 17) }
                ProductCategoryGroup(rankLabel, toggleState, selection, onToggle, onItemToggle)
            }
        }
        val submitModifier = modifier.padding(top = Dimens.large)
        // The submit content is ComposeSectionLambda's variant 4 (out), over form and onEvent, switched
        // by form.isLoading.
        AnimatedContent(form.isLoading, submitModifier, label = "") { isLoading -> SellerSubmitContent(form, isLoading, onEvent) }
    }
}
