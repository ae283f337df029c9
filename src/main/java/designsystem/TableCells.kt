package designsystem

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui9.AppColors
import dev.icerock.moko.resources.compose.colorResource

/** The text cells of the order table, bordered and sized as the row's delete and photo cells. */
object TableCells {

    /**
     * A cell of [row] as wide as its column's [weight]: [text] in at most [maxLines] lines (the
     * headers' one), and [onClick], where given, on a tap of the cell.
     */
    @Composable
    fun tableCell(row: RowScope, text: String, weight: Float, maxLines: Int = Int.MAX_VALUE, onClick: (() -> Unit)? = null) {
        val cell = with(row) { Modifier.fillMaxHeight().heightIn(min = Dimens.minRowHeight).weight(weight, true) }
            .border(0.4f.dp, colorResource(AppColors.outline), RectangleShape)
        Box((if (onClick != null) cell.clickable(onClick = onClick) else cell).padding(Dimens.cellPadding)) {
            Text(text, maxLines = maxLines)
        }
    }
}
