/*
 * Draws one row of a debt's payment history: a photo or a type icon on the left, the date and time
 * in the middle, and the amount with an optional exchange rate on the right. The payment's type
 * decides three things: the fallback icon, the amount colour and whether the row takes taps. A
 * repayment row sends its taps to onRepaymentClicked. A photo sends its own taps, with the photo
 * string, to onPhotoClicked, whatever the type.
 */
package app.ui9

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.MR
import app.currency2.Currency
import app.payment2.DebtPayment
import app.payment2.PaymentType
import app.theme.Dimens
import com.dalsadex.R
import currency.Currencies
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * Neither callback runs during composition; each runs only on a tap. currency gives the code for
 * amounts that are not recalculated and for the rate label.
 */
@Composable
fun DebtPaymentItem(
    debtPayment: DebtPayment,
    currency: Currency,
    onPhotoClicked: (String) -> Unit,
    onRepaymentClicked: () -> Unit,
) {
    // The type is read once here and feeds the clickable choice, the icon and the amount colour
    // below.
    val type: PaymentType = debtPayment.type
    // Only repayments react to clicks
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.paddingSmall, bottom = Dimens.paddingMedium)
            .padding(horizontal = Dimens.paddingMedium)
            .then(if (type == PaymentType.REPAYMENT) Modifier.clickable(onClick = onRepaymentClicked) else Modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The click is applied before the clip, so the whole 60dp square responds to taps, not
        // only the visible circle.
        debtPayment.photo?.let { photo ->
            RemoteImage(
                url = debtPayment.photo,
                modifier = Modifier
                    .size(60.dp)
                    .clickable(onClick = { onPhotoClicked(photo) })
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        } ?: Box(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .border(1.dp, colorResource(MR.colors.border), CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            // Both this and the amount colour below are exhaustive over PaymentType. A new type
            // must be handled in both places.
            val icon = when (type) {
                // A DEBT shows the send icon and a REPAYMENT the receive icon, so the two kinds
                // can be told apart when there is no photo.
                PaymentType.DEBT -> painterResource(R.drawable.ic_directbox_send)
                PaymentType.REPAYMENT -> painterResource(R.drawable.ic_directbox_receive)
            }
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(painter = icon, contentDescription = null)
        }
        // Passing true asks formatDateTime for date and time. A null date comes back as empty
        // text. weight(1f) lets this text take the free width, which pushes the amount column to
        // the end.
        Text(
            text = formatDateTime(debtPayment.date, true),
            modifier = Modifier
                .weight(1f)
                .padding(start = Dimens.paddingMedium),
            color = colorResource(MR.colors.text_primary),
            style = MaterialTheme.typography.bodyLarge,
        )
        // End alignment keeps the amount and the optional rate line flush right.
        Column(horizontalAlignment = Alignment.End) {
            // Payments made in the base currency show its code instead of the given currency's.
            val code = if (debtPayment.isRecalculated) Currencies.base.code else currency.code
            // The amount is formatted with 2 as the digit count, then a space, then the code
            // picked above. For example, a recalculated payment ends with the base code even
            // though currency was passed in.
            val amount: String = debtPayment.amount.format(2) + " " + code
            val amountColor = when (type) {
                PaymentType.DEBT -> colorResource(MR.colors.negative)
                PaymentType.REPAYMENT -> colorResource(MR.colors.positive)
            }
            // DEBT amounts use the negative colour and REPAYMENT amounts the positive one.
            Text(
                text = amount,
                color = amountColor,
                style = MaterialTheme.typography.titleSmall,
            )
            // The rate is shown only when it differs from the base currency
            debtPayment.rate?.takeIf { it.toDouble() > 1.0 }?.let { rate ->
                Text(
                    text = stringResource(
                        MR.strings.exchange_rate,
                        rate.toDouble().format(3) + " " + currency.code,
                    ),
                    color = colorResource(MR.colors.text_secondary),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
