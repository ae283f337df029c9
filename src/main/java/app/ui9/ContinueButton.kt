/*
 * Shows a full-width button that animates in and out with isEnabled, spaced from the content above
 * by the large padding.
 */
package app.ui9

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import dev.icerock.moko.resources.compose.stringResource

/**
 * btnText defaults to the registration continue text, read in the current locale at the call, and
 * the click goes straight to onContinueClicked.
 */
@Composable
fun ContinueButton(
    isEnabled: Boolean,
    btnText: String = stringResource(StringResources.registrationContinue),
    onContinueClicked: () -> Unit,
) {
    // When isEnabled is false the button is hidden, not greyed out, so nothing can be clicked.
    AnimatedVisibility(
        visible = isEnabled,
        modifier = Modifier.padding(top = Dimens.paddingLarge),
        label = "",
    ) {
        Button(onClick = onContinueClicked, modifier = Modifier.fillMaxWidth()) {
            Text(text = btnText)
        }
    }
}
