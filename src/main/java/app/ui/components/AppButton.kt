package app.ui.components

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The app's filled button with a text label, with the two parameters that its caller,
 * `app.ui.items.LoadingSwitchContent`, passes.
 */
@Composable
fun AppButton(text: String, onClick: () -> Unit) {
    Button(onClick = onClick) {
        Text(text)
    }
}
