/*
 * Shows the verification-code page of a pager. On entering composition it starts the timer, and it
 * moves the progress bar from a quarter to a half. When its page becomes current, it focuses the
 * code field. While seconds remain it shows a countdown, and after that a resend text, above a
 * continue button whose state the caller sets.
 */
package app.util

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.flow6.InputError
import app.theme.Dimens
import app.ui.components.AppTextField
import app.ui9.AppColors
import app.ui9.AppStrings
import app.ui9.ContinueButton
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun VerificationCodeScreen(
    code: String,
    error: InputError? = null,
    onCodeValueChanged: (String) -> Unit,
    secondsLeft: Int,
    pagerState: PagerState,
    pageIndex: Int,
    isContinueEnabled: Boolean,
    startTimer: () -> Unit,
    onContinueClicked: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // rememberSaveable keeps the flag across recreation. The effect below still runs each time the
    // screen enters composition, so startTimer is called again then.
    var isTimerStarted by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(true) {
        startTimer()
        isTimerStarted = true
    }
    // derivedStateOf recomposes readers only when the boolean flips, not on every page change.
    val isCurrentPage by remember { derivedStateOf { pagerState.currentPage == pageIndex } }
    // The effect restarts whenever isCurrentPage changes, and it requests focus only on the change
    // to true. The focusRequester is attached to the field during composition, before this runs.
    LaunchedEffect(isCurrentPage) {
        if (isCurrentPage) {
            focusRequester.requestFocus()
        }
    }
    // The target is 0.25 until the timer flag is set and 0.5 afterwards, animated over 600 ms.
    val progress by animateFloatAsState(
        targetValue = if (isTimerStarted) 0.5f else 0.25f,
        animationSpec = tween(durationMillis = 600),
        label = ""
    )

    Column {
        Text(
            text = stringResource(AppStrings.codeTitle),
            modifier = Modifier.padding(top = Dimens.large),
            style = MaterialTheme.typography.titleMedium
        )
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.small)
                .height(2.dp),
            color = colorResource(AppColors.secondary)
        )
        Text(
            text = stringResource(AppStrings.codeDescription),
            modifier = Modifier.padding(bottom = Dimens.medium),
            style = MaterialTheme.typography.bodyMedium
        )
        // The code shows exactly as typed on a decimal keyboard, with no digit grouping.
        AppTextField(
            modifier = Modifier
                .padding(top = Dimens.medium)
                .focusRequester(focusRequester),
            value = code,
            onValueChange = { onCodeValueChanged(it) },
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Decimal,
            visualTransformation = VisualTransformation.None,
            error = error
        )
        // secondsLeft 7 shows "00:07". At zero or below, the resend text replaces the countdown.
        if (secondsLeft > 0) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.medium),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(AppStrings.resendCodeIn),
                    color = colorResource(AppColors.textSecondary),
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = "00:" + formatTwoDigits(secondsLeft),
                    modifier = Modifier.padding(start = Dimens.tiny),
                    color = colorResource(AppColors.primary),
                    style = MaterialTheme.typography.titleSmall
                )
            }
        } else {
            // No click handler is attached to this text here.
            Text(
                text = stringResource(AppStrings.resendCode),
                modifier = Modifier
                    .padding(top = Dimens.medium)
                    .align(Alignment.CenterHorizontally),
                color = colorResource(AppColors.primary),
                style = MaterialTheme.typography.titleSmall
            )
        }

        ContinueButton(isEnabled = isContinueEnabled, onContinueClicked = onContinueClicked)
    }
}

/** A count as two digits at least: 5 gives "05". */
internal fun formatTwoDigits(value: Int): String = value.toString().padStart(2, '0')
