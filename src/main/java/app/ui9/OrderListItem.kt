/*
 * Draws one order as a row: the caller's selection state, a round badge whose icon follows the
 * order's status, the number with its creation time and the customer on the left, and the total
 * and status label on the right. A tap and a long press go to two separate callbacks through
 * combinedClickable, set before the padding, so the whole row including its padding reacts. All
 * text comes ready-made on the list item; only the status label and colour are read from the
 * status.
 */
package app.ui9

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.listing.SelectionState2
import app.order2.OrderStatus
import app.theme.Dimens
import com.dalsadex.R
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import orders2.OrderListItem

/**
 * combinedClickable is marked experimental in this foundation API, hence the opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderListItem(
    orderListItem: OrderListItem,
    selectionStatus: SelectionState2,
    onItemClicked: () -> Unit,
    onLongClicked: () -> Unit
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .combinedClickable(
            onLongClick = onLongClicked,
            onClick = onItemClicked
        )
        .padding(
            top = Dimens.medium,
            bottom = Dimens.small
        )
        .padding(horizontal = Dimens.small),
    verticalAlignment = Alignment.CenterVertically
) {
    // Unlike OrderItemRow, the indicator shows the selection state passed in.
    SelectionIndicator(selection = selectionStatus)
    Box(
        modifier = Modifier
            .size(56.dp)
            .clip(CircleShape)
            .border(1.dp, colorResource(AppColors.iconBorder), CircleShape)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // The when has no else, so it must cover every OrderStatus; a new status will not compile
        // until it gets an icon here.
        Image(
            painter = painterResource(
                when (orderListItem.orderStatus) {
                    OrderStatus.PAID -> R.drawable.ic_receipt
                    OrderStatus.DEBT -> R.drawable.ic_info_circle
                    OrderStatus.CANCELED -> R.drawable.ic_timer
                    OrderStatus.EDITED -> R.drawable.ic_edited_order
                }
            ),
            contentDescription = null
        )
    }
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = Dimens.small),
        verticalArrangement = Arrangement.spacedBy(Dimens.extraSmall)
    ) {
        // Number and creation time both go into one format string; createdAt is passed as it is,
        // with no formatting in this row.
        Text(
            text = stringResource(
                AppStrings.orderNumber,
                orderListItem.displayNumber,
                orderListItem.createdAt
            ),
            color = colorResource(AppColors.orderNumberText),
            style = MaterialTheme.typography.bodySmall
        )
        // The customer text stays on one line, cut with an ellipsis.
        Text(
            text = orderListItem.customerInfo,
            color = colorResource(AppColors.primaryText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
    }
    // Not weighted, so this column keeps its natural width at the right end, its lines aligned to
    // the end.
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.extraSmall),
        horizontalAlignment = Alignment.End
    ) {
        // The total is a ready string from the list item and is not formatted here.
        Text(
            text = orderListItem.totalPrice,
            color = colorResource(AppColors.primaryText),
            style = MaterialTheme.typography.titleSmall
        )
        // Label and colour both come from the same status, so they always match.
        Text(
            text = orderListItem.orderStatus.badge.text(),
            color = colorResource(orderListItem.orderStatus.color),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
