package app.util

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.listing.SelectionState2
import app.sellers.update.Seller
import app.theme.Dimens
import app.ui9.AppColors
import app.ui9.CustomerAvatar
import app.ui9.SelectionIndicator
import app.ui9.text
import dev.icerock.moko.resources.compose.colorResource

/**
 * A seller's row, the composable form of `AppHelpers.SellerRow`: the selection mark, the seller's
 * number in a badge, the phone with the seller's type, and the email (an empty line without one).
 * An inactive seller is dimmed. A long press runs [onSelectionStateUpdate], a tap [onDelete], as
 * `analytics2.ProductItemsContent` hands them in (the selection's long click and the plain click).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SellerItem(
    seller: Seller,
    position: Int,
    selectionState: SelectionState2,
    onSelectionStateUpdate: (() -> Unit)? = null,
    onDelete: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth()
            .combinedClickable(onLongClick = { onSelectionStateUpdate?.invoke() }, onClick = onDelete)
            .padding(Dimens.contentPadding)
            .alpha(if (seller.isActive) 1.0f else 0.6f),
    ) {
        SelectionIndicator(selection = selectionState)
        CustomerAvatar(position.toString(), false)
        Column(
            Modifier.weight(1.0f).padding(start = Dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.small),
        ) {
            val type = seller.sellerType.label.text()
            val hint = colorResource(AppColors.hint)
            val title = buildAnnotatedString {
                append(seller.phone)
                append(" ")
                withStyle(SpanStyle(color = hint)) { append("($type)") }
            }
            Text(title, color = colorResource(AppColors.onSurface), style = MaterialTheme.typography.bodyLarge)
            Text(seller.email ?: "", color = colorResource(AppColors.onSurface), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
