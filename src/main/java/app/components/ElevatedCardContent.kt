/*
 * Draws a card body: a padded row holding a TitleSelector beside a column with the subtitle and
 * the amount texts. Every value comes from the constructor, so an instance draws the same content
 * each time it is invoked, and the received ColumnScope is not used. Text colors are looked up
 * through resolveColor against the current composer, and text styles come from the MaterialTheme
 * typography.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.currency2.Currency
import app.ui.components.TitleSelector
import app.ui.dimens.Dimens
import app.ui.layout.LayoutAlignments
import app.ui.products.Palette
import app.ui.products.formatDecimal
import app.ui.theme.resolveColor

class ElevatedCardContent(
    val title: String,
    val onSelect: Function1<Boolean, Unit>,
    val index: Int,
    val subtitle: String,
    val amount: Double,
    val unit: Currency,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // TitleSelector flags come from index bits. For index 0x1200, shr 9 gives 9 and 9 and 0xe
        // gives 8; shr 12 gives 1 and 1 and 0x70 gives 0, so 8 is passed.
        Row(
            modifier = Modifier.padding(horizontal = Dimens.cardHorizontalPadding, vertical = Dimens.cardVerticalPadding),
            verticalAlignment = LayoutAlignments.rowVertical,
        ) {
            // Change flags of the title and callback, taken from the enclosing call
            TitleSelector(title, onSelect, currentComposer, (index shr 9 and 0xe) or (index shr 12 and 0x70))
            // Start padding reuses the card horizontal padding to space the texts from the
            // selector. The texts are centered vertically within the row height.
            Column(
                modifier = Modifier.padding(start = Dimens.cardHorizontalPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = LayoutAlignments.columnHorizontal,
            ) {
                // The subtitle is capped at two lines and ends with an ellipsis, so a long
                // subtitle cannot make the card taller than two lines of text.
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.titleSmall,
                    color = resolveColor(Palette.subtitleText, currentComposer),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // The amount has no maxLines or overflow setting, unlike the subtitle, so a long
                // value or symbol can wrap onto more lines.
                Text(
                    modifier = Modifier.padding(top = Dimens.amountTopPadding),
                    text = formatDecimal(amount, 2) + " " + unit.symbol,
                    style = MaterialTheme.typography.bodySmall,
                    color = resolveColor(Palette.amountText, currentComposer),
                )
            }
        }
    }
}
