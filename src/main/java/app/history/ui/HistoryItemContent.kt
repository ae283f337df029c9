/*
 * Wires one onClick callback into history-item UI in one of two ways, chosen by the kind fixed at
 * construction: kind 0 decorates and returns the caller's Modifier, and every other kind emits the
 * history-of-changes button and ignores the receiver.
 */
package app.history.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.ItemSpacing
import app.ui9.StringResources
import common.ActionButton
import dev.icerock.moko.resources.compose.stringResource as localizedString
import com.dalsadex.R

/** Вариант 0 — кликабельный модификатор без индикации, иначе — кнопка истории изменений. */
class HistoryItemContent(
    private val kind: Int,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(receiver: Any): Any =
        when (kind) {
            // The receiver must be a Modifier or the cast throws; indication = null means taps
            // show no visual feedback.
            0 -> {
                // remember keeps one interaction source across recompositions.
                val interaction = remember { MutableInteractionSource() }
                (receiver as Modifier).clickable(
                    interactionSource = interaction,
                    indication = null,
                    onClick = onClick,
                )
            }
            else -> {
                ActionButton(
                    modifier = Modifier.padding(top = ItemSpacing.regular),
                    text = localizedString(StringResources.historyOfChanges),
                    icon = R.drawable.ic_history_of_changes,
                    onClick = onClick,
                )
            }
        }
}
