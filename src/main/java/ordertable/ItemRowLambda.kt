/*
 * Draws one order line as a row of six cells: delete icon, product name, photo indicator, amount,
 * unit price and line total. The delete, name, amount and price cells get an ItemActionLambda
 * built from onEvent, the line and codes 5, 6, 7 and 8 in that order. Each is remembered, so a
 * handler is rebuilt only when onEvent or the line changes. The photo cell shows a clickable eye
 * icon when the product has a photo and a dash when it has none. The total is computed here as
 * amount times price, not read from the item.
 */
package ordertable

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cart.CartEvent
import app.flow6.formatNumber
import app.theme.Dimens
import app.ui.items.ItemActionLambda
import app.ui9.AppColors
import app.ui9.StringResources
import checkout.ProductItem
import com.dalsadex.R
import designsystem.TableCells
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import photoclicks.PhotoClickHandler

/** One row of the order table for the item at the given index. */
class ItemRowLambda(
    items: List<*>,
    actionWeight: Float,
    nameWeight: Float,
    onEvent: (CartEvent) -> Unit,
    changedFlags: Int,
    amountWeight: Float,
    priceWeight: Float,
    totalWeight: Float,
) {

    /**
     * Read by index. OrderTableContent passes the same list that it uses for the item count and
     * keys.
     */
    @JvmField
    val items: List<*> = items

    /**
     * Sizes both the delete cell and the photo cell, so those two columns always match.
     */
    @JvmField
    val actionWeight: Float = actionWeight

    @JvmField
    val nameWeight: Float = nameWeight

    @JvmField
    val onEvent: (CartEvent) -> Unit = onEvent

    @JvmField
    val amountWeight: Float = amountWeight

    @JvmField
    val priceWeight: Float = priceWeight

    @JvmField
    val totalWeight: Float = totalWeight

    /**
     * Called once per list index. The item at that index must be a ProductItem, and an index
     * outside items throws.
     */
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
        val index = p2
        val line = items[index] as ProductItem
        val fill = Modifier
        // Cells fill the row height, so IntrinsicSize.Min makes every cell as tall as the tallest
        // one.
        val rowModifier: Modifier =
            fill.fillMaxWidth().height(IntrinsicSize.Min)
        // Set to Unit once the eye icon is drawn. It stays null when there is no photo, and then
        // the dash branch runs.
        var photoShown: Unit? = null
        val unit = Unit
        val actionWeight = this.actionWeight
        val onEvent = this.onEvent
        val nameWeight = this.nameWeight
        val amountWeight = this.amountWeight
        val priceWeight = this.priceWeight
        Row(rowModifier) {
        val row = this

        // Delete cell
        val fillHeight: Modifier = fill.fillMaxHeight()
        val minHeight = Dimens.minRowHeight
        val heightModifier: Modifier = fillHeight.heightIn(min = minHeight)
        // fill = true makes the cell take exactly its weighted share of the row width.
        val weighted: Modifier = heightModifier.weight(actionWeight, true)
        // Border width in dp, shared by the delete and photo cells.
        val borderWidth = 0.4f
        val borderColorResource = AppColors.outline
        val borderColor = colorResource(borderColorResource)
        val shape = RectangleShape
        val bordered: Modifier = weighted.border(borderWidth.dp, borderColor, shape)
        val padding = Dimens.cellPadding
        val cellModifier: Modifier = bordered.padding(padding)
        val center: Alignment = Alignment.Center
        // Edge length in dp for both the trash icon and the eye icon.
        val iconSize = 24f
        Box(cellModifier, center) {
        val iconModifier: Modifier = fill.size(iconSize.dp)
        // Keyed on onEvent and line, so the delete handler is rebuilt only when either one
        // changes.
        val onDelete = remember(onEvent, line) {
            ItemActionLambda(onEvent, line, 5)
        }
        val deleteModifier: Modifier = iconModifier.clickable(onClick = onDelete)
        Image(
            painterResource(R.drawable.ic_trash),
            stringResource(StringResources.delete),
            deleteModifier,
        )
        }

        // Name cell
        val product = line.selectedProduct
        // A missing product or a null model shows an empty name, not the text null.
        val productName: String? = product?.model
        val nameText = productName ?: ""
        val onNameClick = remember(onEvent, line) { ItemActionLambda(onEvent, line, 6) }
        TableCells.tableCell(row, nameText, nameWeight, onClick = onNameClick)

        // Photo cell: an eye icon when the product has an image, otherwise a dash
        val photoCellModifier: Modifier = fill
            .fillMaxHeight()
            .heightIn(min = minHeight)
            .weight(actionWeight, true)
            .border(borderWidth.dp, colorResource(borderColorResource), shape)
            .padding(padding)
        val photoProduct = line.selectedProduct
        // A photo centers the eye icon, while the dash for a missing photo sits at the top start.
        val photoAlignment: Alignment = if ((photoProduct?.photo) != null) center else Alignment.TopStart
        Box(photoCellModifier, photoAlignment) {
        // The photo is read again inside the Box. A null here leaves photoShown null.
        val imageUrl: String? = photoProduct?.photo
        if (imageUrl != null) {
            val eyeModifier: Modifier = fill.size(iconSize.dp)
            // Keyed on the image URL instead of the line, so the handler is kept while the photo
            // stays the same.
            val onPhotoClick = remember(onEvent, imageUrl) { PhotoClickHandler(3, imageUrl, onEvent) }
            val eyeClickable: Modifier = eyeModifier.clickable(onClick = onPhotoClick)
            Image(
                painterResource(R.drawable.ic_eye_opened),
                null,
                eyeClickable,
            )
            photoShown = unit
        }
        // Runs only when no eye icon was drawn in this composition.
        if (photoShown == null) {
            val style = MaterialTheme.typography.bodySmall
            Text("-", color = Color.Black, style = style)
        }
        }

        // Amount cell
        val amountText = formatNumber(line.amountValue)
        // Handler code 7 is used only by the amount cell.
        val onAmountClick = remember(onEvent, line) { ItemActionLambda(onEvent, line, 7) }
        TableCells.tableCell(row, amountText, amountWeight, onClick = onAmountClick)

        // Price cell
        val price = line.price
        // Price is shown with two decimals. The total multiplies the amount by this same price.
        // For example, quantity 3 and price 2.5 give 7.5, which is then formatted to two decimals.
        val priceText = formatNumber(price, 2)
        // Handler code 8 is used only by the price cell. The total cell below gets no click
        // handler.
        val onPriceClick = remember(onEvent, line) { ItemActionLambda(onEvent, line, 8) }
        TableCells.tableCell(row, priceText, priceWeight, onClick = onPriceClick)

        // Total cell
        TableCells.tableCell(
            row,
            formatNumber(line.amountValue * price, 2),
            totalWeight,
        )
        }
    }
}
