/*
 * Renders one text label in a style chosen by kind, for use as a composable content lambda. invoke
 * draws kinds 0 and 1 itself. It passes every other kind to renderItem, with the argument cast to
 * LazyItemScope, so a non-scope argument throws ClassCastException there. renderItem then styles
 * kind 2 as a section title and anything else as centered secondary text.
 */
package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens
import app.ui9.ColorResources
import dev.icerock.moko.resources.compose.colorResource

class ActionContentLambda(
    private val label: String,
    private val changedFlags: Int,
    private val kind: Int
) {
    /**
     * Kind 2 gives titleLarge text in the body color with section top padding. Any other kind, for
     * example 3, gives centered titleMedium text in the secondary color with item top padding.
     */
    @Composable
    fun renderItem(scope: LazyItemScope) {
        when (kind) {
            2 -> Text(
                label,
                modifier = Modifier.padding(top = Dimens.sectionTopPadding),
                color = colorResource(ColorResources.bodyText),
                style = MaterialTheme.typography.titleLarge
            )
            else -> Text(
                label,
                modifier = Modifier.padding(top = Dimens.itemTopPadding),
                color = colorResource(ColorResources.textSecondary),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

    @Composable
    operator fun invoke(p1: Any?) {
        when (kind) {
            // Content of an outlined card
            0 -> {
                Text(
                    label,
                    modifier = Modifier.padding(horizontal = Dimens.cardContentPadding),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Label of a text button
            1 -> {
                Text(label)
            }
            else -> renderItem(p1 as LazyItemScope)
        }
    }
}
