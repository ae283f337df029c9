/*
 * Shows the string resolved from emoji as a Text. buttonScope is never read, and every variant
 * value renders the identical call.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.stringResource

class TextButtonLabel(
    private val emoji: StringResource,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        when (variant) {
            0 -> {
                Text(stringResource(emoji))
            }
            else -> {
                Text(stringResource(emoji))
            }
        }
    }
}
