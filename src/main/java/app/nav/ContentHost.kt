/*
 * Wraps a continue button in a class that Compose can invoke, fixing its enabled state, label and
 * action at construction.
 */
package app.nav

import androidx.compose.runtime.Composable
import app.ui9.ContinueButton

class ContentHost(
    private val enabled: Boolean,
    private val label: String,
    private val content: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ContinueButton(enabled, label, content)
    }
}
