/*
 * Draws a centred prompt text with a full-width button below it. Clicking the button reports to
 * the caller through onAddClicked. The prompt defaults to a shared string, while the button's
 * label must always be given.
 */
package app.ui9

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * The body is a single Column expression, so the function returns what Column returns and needs no
 * block of its own.
 */
@Composable
fun AddItemButton(
    modifier: Modifier = Modifier,
    text: String = stringResource(StringResources.addItemDefaultText),
    onAddClicked: () -> Unit,
    buttonText: String,
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = Dimens.large),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The prompt uses the secondary text colour and only top padding, which places it above the
    // button.
    Text(
        text = text,
        modifier = Modifier.padding(top = Dimens.large),
        color = colorResource(ColorResources.textSecondary),
        style = MaterialTheme.typography.bodyLarge,
    )
    // Vertical padding of the large spacing sits both above and below the button; the button's
    // colour comes from its container colour resource.
    Button(
        onClick = onAddClicked,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.large),
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(ColorResources.buttonContainer)),
        contentPadding = PaddingValues(vertical = 12.dp),
    ) {
        // The label is whatever the caller passes as buttonText, with no default.
        Text(text = buttonText)
    }
}
