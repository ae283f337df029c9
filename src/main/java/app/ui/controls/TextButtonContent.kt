package app.ui.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui9.StringResources
import app.util.localizedString

/**
 * Shows the accept label while enabled and the ok label otherwise.
 */
private class TextButtonContent(val enabled: Boolean) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(localizedString(if (enabled) StringResources.accept else StringResources.ok))
    }
}
