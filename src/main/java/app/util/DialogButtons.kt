package app.util

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui2.TextButtonLabel
import dev.icerock.moko.resources.StringResource

/**
 * A dialog's button (the markup, amount, price, reminder and products dialogs' Apply and Cancel):
 * a text button around its label, [TextButtonLabel]. Case 21 of the switch `app/actions/ComposeSlot`
 * (out).
 */
@Composable
fun DialogTextButton(onClick: () -> Unit, stringKey: StringResource) {
    TextButton(onClick = onClick) { TextButtonLabel(stringKey, 0)(this) }
}
