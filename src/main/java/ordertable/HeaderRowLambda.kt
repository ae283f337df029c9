/*
 * Draws the header row of the order table as six cells, each sized by one of the weights passed
 * in. The row height is IntrinsicSize.Min, which lets the row measure its cells before settling on
 * a single height for all of them. The first cell has an empty label over the delete column. The
 * other five take localized labels from string resources and pass a further argument of 1. The
 * weights are fixed at construction, and the LazyItemScope parameter is not read.
 */
package ordertable

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui9.StringResources
import designsystem.TableCells
import dev.icerock.moko.resources.compose.stringResource

/** Header row of the order table. */
class HeaderRowLambda(
    actionWeight: Float,
    nameWeight: Float,
    photoWeight: Float,
    amountWeight: Float,
    priceWeight: Float,
    totalWeight: Float,
) {

    @JvmField
    val actionWeight: Float = actionWeight

    @JvmField
    val nameWeight: Float = nameWeight

    @JvmField
    val photoWeight: Float = photoWeight

    @JvmField
    val amountWeight: Float = amountWeight

    @JvmField
    val priceWeight: Float = priceWeight

    @JvmField
    val totalWeight: Float = totalWeight

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // IntrinsicSize.Min measures the cells first, so the row takes the smallest height that
        // fits its tallest label.
        Row(Modifier.height(IntrinsicSize.Min)) {
            val row = this
            // The empty label heads the action column and, unlike the other cells, passes no
            // fourth argument.
            TableCells.tableCell(row, "", actionWeight)
            TableCells.tableCell(row, stringResource(StringResources.orderFormProduct), nameWeight, 1)
            TableCells.tableCell(row, stringResource(StringResources.photo), photoWeight, 1)
            TableCells.tableCell(row, stringResource(StringResources.orderFormAmount), amountWeight, 1)
            TableCells.tableCell(row, stringResource(StringResources.productFormPrice), priceWeight, 1)
            TableCells.tableCell(row, stringResource(StringResources.orderFormSum), totalWeight, 1)
        }
    }
}
