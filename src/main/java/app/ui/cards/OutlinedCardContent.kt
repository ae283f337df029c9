/*
 * Draws one product line. A row holds the product thumbnail, then a column with the name, the
 * amount and the price with line total, then an icon when discounts are prohibited. The line's
 * index number is laid over the bottom-left corner. The product, currency and click callback are
 * fixed at construction, and invoke reads the amount and price once so that the texts and the
 * total agree.
 */
package app.ui.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.currency2.Currency
import products.form.Product
import com.dalsadex.R
import app.theme.Dimens
import app.ui.theme.Palette
import app.ui9.StringResources
import app.ui9.format
import app.ui9.text
import app.util.PhotoThumbnail
import dev.icerock.moko.resources.compose.stringResource

/**
 * contentSlot only supplies the currency symbol shown after the unit price.
 */
class OutlinedCardContent(
    val index: Int,
    val item: Product,
    val onClick: (String) -> Unit,
    val changedFlags: Int,
    val contentSlot: Currency,
) {

    @Composable
    operator fun invoke(
        defaultOutlinedCard: ColumnScope,
    ) {
        // Box stacks its children, so the index text drawn after the row appears on top of it.
        Box {
            val spacing = Dimens.medium
            val primary = Palette.textPrimary
            val secondary = Palette.textSecondary
            val product = item
            val price = product.price
            val amount = product.amount
            // The price is shown with the currency's symbol; the second argument is the line total,
            // e.g. quantity 2.5 at price 4.0 gives 10.0 before formatting.
            val sum = amount * price
            // Weight 1.0 with fill lets the column take the width left after the image and the
            // discount icon.
            // Only start spacing is added, separating the text from the image.
            val columnModifier = Modifier.padding(start = spacing)
            // Medium spacing pads the whole row, and thumbnail, texts and icon are centered
            // vertically.
            Row(Modifier.padding(spacing), verticalAlignment = Alignment.CenterVertically) {
                val image = product.photo
                PhotoThumbnail(image, onClick)
                Column(Modifier.weight(1.0f).then(columnModifier)) {
                    val name = product.model
                    Text(name, color = primary, style = MaterialTheme.typography.titleSmall)
                    // The line's amount with its unit's short label, then its price and sum.
                    val amountText = stringResource(StringResources.orderDetailsAmount, amount.format(3), product.unit.pluralLabel.text())
                    Text(amountText, color = secondary, style = MaterialTheme.typography.bodySmall)
                    // The symbol is appended after a space to the formatted unit price, while the
                    // sum is passed without it.
                    val priceText = stringResource(
                        StringResources.orderDetailsPriceAndSum, price.format(3) + " " + contentSlot.symbol, sum.format(3),
                    )
                    Text(priceText, color = secondary, style = MaterialTheme.typography.bodySmall)
                }
                // Padding is applied inside the 42 dp size, so the drawn icon is narrower by the
                // end spacing.
                val iconModifier = Modifier.size(42.dp).padding(end = spacing)
                // Without the prohibition there is no trailing icon, and the weighted column takes
                // the space instead.
                if (product.isDiscountProhibited) {
                    Image(painterResource(R.drawable.ic_block_discount), null, iconModifier)
                }
            }

            val startPadding = 8f
            // Bottom reuses the start value, so the number sits 8 dp from both the left and bottom
            // edges.
            val bottomPadding = startPadding
            val numberModifier = Modifier.padding(start = startPadding.dp, bottom = bottomPadding.dp).align(Alignment.BottomStart)
            // The index is converted to Double only so that it can use the same format helper as
            // the amounts.
            Text(index.toDouble().format(3), numberModifier, primary, 16.sp)
        }
    }
}
