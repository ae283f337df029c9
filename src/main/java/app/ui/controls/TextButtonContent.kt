/*
 * Supplies row content for a button whose text is one of two string resources, chosen by a flag
 * fixed at construction.
 */
package app.ui.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

internal class TextButtonContent(val enabled: Boolean) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // True shows StringResources.accept and false shows StringResources.ok. The RowScope
        // argument is not read.
        Text(stringResource(if (enabled) StringResources.accept else StringResources.ok))
    }
}
