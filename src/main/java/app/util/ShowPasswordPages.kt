/*
 * Shows the password page of the registration pager: a title, a progress bar, a password field, a
 * confirmation field and a continue button. On first composition the bar animates from 0.75 to 1.0
 * over 600 ms. Field texts and errors are hoisted to the caller. The visibility flag and the
 * progress flag are local and saveable. Focus moves to the password field whenever the pager's
 * currentPage equals page.
 */
package app.util

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.flow6.InputError
import app.theme.Dimens
import app.ui9.ColorResources
import app.ui9.ContinueButton
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * pageChanged goes only to ContinueButton, as its first argument.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showPasswordPages(
    pagerState: PagerState,
    page: Int,
    pageChanged: Boolean,
    password: String,
    passwordError: InputError?,
    onPasswordChanged: Function1<String, Unit>,
    passwordConfirmation: String,
    passwordConfirmationError: InputError?,
    onPasswordConfirmationChanged: Function1<String, Unit>,
    onContinueClicked: Function0<Unit>,
) {
    // Attached only to the password field, not to the confirmation.
    val focusRequester = remember { FocusRequester() }

    // Saved across configuration changes, so the progress bar fills once. After recreation it
    // starts full and does not replay the 0.75 to 1.0 animation.
    val isProgressFilled = rememberSaveable { mutableStateOf(false) }

    // Both fields share this single flag, so toggling either one shows or hides both passwords
    // together.
    val isPasswordVisible = rememberSaveable { mutableStateOf(false) }

    // The key never changes, so this runs once per entry into composition. Flipping the flag moves
    // the animation's target from 0.75 to 1.0.
    LaunchedEffect(true) { isProgressFilled.value = true }

    // animateFloatAsState starts at its first target. A fresh page starts at 0.75 and animates up
    // once the effect above sets the flag.
    val progress = animateFloatAsState(
        if (isProgressFilled.value) 1.0f else 0.75f, tween(600), label = "")

    Column {
        Text(
            text = stringResource(StringResources.registrationTitle),
            modifier = Modifier.padding(top = Dimens.spacingExtraLarge),
            style = MaterialTheme.typography.titleMedium)

        // Reading progress.value here recomposes the bar on each animation frame. The 2 dp height
        // keeps it a thin line.
        LinearProgressIndicator(
            progress = progress.value,
            modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.spacingMedium).height(2.dp),
            trackColor = colorResource(ColorResources.progressTrack))

        // imeAction is left to showTextField's default. Only the confirmation field sets Done. The
        // toggle is remembered against the state object, so its lambda stays the same instance
        // between recompositions.
        showTextField(
            modifier = Modifier.padding(top = Dimens.spacingLarge).focusRequester(focusRequester),
            text = password,
            onValueChange = onPasswordChanged,
            label = stringResource(StringResources.registrationPassword),
            keyboardType = KeyboardType.Password,
            error = passwordError,
            isPasswordVisible = readBoolean(isPasswordVisible),
            onPasswordVisibilityToggle = remember(isPasswordVisible) {
                { isPasswordVisible.value = !isPasswordVisible.value }
            },
            isPassword = true,
        )

        // Its toggle is a separate lambda, but it flips the same flag as the password field's.
        showTextField(
            modifier = Modifier.padding(top = Dimens.spacingLarge),
            text = passwordConfirmation,
            onValueChange = onPasswordConfirmationChanged,
            label = stringResource(StringResources.registrationConfirmThePassword),
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Password,
            error = passwordConfirmationError,
            isPasswordVisible = readBoolean(isPasswordVisible),
            onPasswordVisibilityToggle = remember(isPasswordVisible) {
                { isPasswordVisible.value = !isPasswordVisible.value }
            },
            isPassword = true,
        )

        // The tap goes straight to onContinueClicked. No check runs here; results come back as
        // passwordError and passwordConfirmationError.
        ContinueButton(pageChanged, stringResource(StringResources.registrationComplete), onContinueClicked)
    }

    // Focus the password field once this page becomes the current one.
    val isCurrentPage = remember { derivedStateOf { pagerState.currentPage == page } }

    // Keyed on the boolean, so focus is requested again each time the pager returns to this page,
    // not only the first time.
    LaunchedEffect(isCurrentPage.value) {
        // Only a true value requests focus. Leaving the page clears nothing.
        if (isCurrentPage.value) focusRequester.requestFocus()
    }
}

/**
 * Reading value inside a composable subscribes that composable to the state. Each call site above
 * therefore recomposes when the flag flips.
 */
fun readBoolean(state: MutableState<Boolean>): Boolean {
    return state.value
}
