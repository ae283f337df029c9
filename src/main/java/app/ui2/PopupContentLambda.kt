/*
 * Picks a button by kind. Kind 0 gives an IconButton showing PasswordVisibilityContent, and any
 * other kind gives a TextButton showing TextButtonContent. Both buttons run content on click and
 * pass enabled to their inner content.
 */
package app.ui2

import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui.controls.TextButtonContent

class PopupContentLambda(
    val flags: Int,
    val kind: Int,
    val content: () -> Unit,
    val enabled: Boolean,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> IconButton(onClick = content) { PasswordVisibilityContent(enabled, 0)() }
            else -> TextButton(onClick = content) { TextButtonContent(enabled)(this) }
        }
    }
}
