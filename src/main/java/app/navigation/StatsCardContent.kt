/*
 * Adds one lazy-list item that draws an order totals card: four icon rows for item count,
 * discount, delivery and commission, then a coloured status row, a divider and a larger "to pay"
 * line. The money values arrive as ready-made strings and are shown as given. The only value
 * formatted here is the item count. The status text and its colour both come from the two flags.
 */
package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui9.AppColors
import androidx.compose.material3.OutlinedCard
import app.ui9.StringResources
import app.flow6.formatNumber
import app.ui.kit.showLabeledValue
import app.ui.strings.localized
import app.theme.Dimens
import dev.icerock.moko.resources.compose.colorResource
import com.dalsadex.R

// Карточка итогов заказа: количество товаров, скидка, доставка, комиссия, статус и сумма к оплате
fun LazyListScope.orderTotalsItem(
  itemsCount: Int,
  discount: String,
  deliveryCost: String,
  commission: String,
  isPaid: Boolean,
  isDebt: Boolean,
  toPay: String
) {
  // The whole card is one lazy item, so it is composed and scrolled as a single unit.
  item {
    OutlinedCard(modifier = Modifier.fillMaxWidth().padding(top = Dimens.medium)) {
      Column(Modifier.padding(horizontal = Dimens.medium, vertical = Dimens.small)) {
        // The integer count goes to formatNumber as a Double, unlike the other rows, which take
        // their values unchanged.
        showLabeledValue(R.drawable.ic_box, StringResources.orderDetailsTotalNumberOfItems.localized(), formatNumber(itemsCount.toDouble(), 3))
        showLabeledValue(R.drawable.ic_dollar_circle, StringResources.orderDetailsDiscount.localized(), discount)
        showLabeledValue(R.drawable.ic_track, StringResources.orderDetailsDeliveryCost.localized(), deliveryCost)
        showLabeledValue(R.drawable.ic_percent, StringResources.orderDetailsCommission.localized(), commission)
        val label = StringResources.orderDetailsTotalStatus.localized()
        // isPaid is checked first, so it wins when both flags are true. Paid=false with debt=true
        // gives the debt text, and both false gives declined.
        val statusText = when {
          isPaid -> StringResources.orderStatusPaid.localized()
          isDebt -> StringResources.orderStatusDebt.localized()
          else -> StringResources.orderStatusDeclined.localized()
        }
        // These branches mirror the status text branches in the same order, which keeps each text
        // matched to its colour, so change both together.
        val color = colorResource(when {
          isPaid -> AppColors.positive
          isDebt -> AppColors.negative
          else -> AppColors.secondaryText
        })
        // This is the only row that passes an explicit colour.
        showLabeledValue(R.drawable.ic_notification_status, label, statusText, color)
        // The divider separates the breakdown rows from the total below.
        Divider(Modifier.padding(vertical = Dimens.small))
        // Строка «к оплате»: подпись слева, сумма справа
        Row(
          Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The label and the amount share the same colour and titleMedium style so they read as
          // one total line.
          Text(StringResources.orderDetailsToPay.localized(), color = colorResource(AppColors.textPrimary), style = MaterialTheme.typography.titleMedium)
          Text(toPay, color = colorResource(AppColors.textPrimary), style = MaterialTheme.typography.titleMedium)
        }
      }
    }
  }
}
