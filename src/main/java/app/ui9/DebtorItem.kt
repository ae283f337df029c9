/*
 * Draws one debtor's row in the debt notebook. On the left is a circled status icon. In the middle
 * are the name, city and phone on one line, with the debt's absolute value under it. On the right
 * is a status label, and the whole row calls onItemClicked. Four exhaustive whens over DebtStatus
 * pick the icon, the amount colour, the label text and the label colour, so a new status must be
 * handled in all four.
 */
package app.ui9

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import app.currency2.Currency
import app.currency2.CurrencyDefaults
import app.debtors.DebtStatus
import app.payment2.Debtor
import app.theme.Dimens
import com.dalsadex.R
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import java.text.DecimalFormat
import kotlin.math.abs

// The debt notebook's row of a debtor, and the number format it shows; its status labels are the
// notebook's filter names (open, closed) and overpayment.

@Composable
fun DebtorItem(
    debtor: Debtor,
    currency: Currency,
    onItemClicked: () -> Unit,
) {
    // clickable comes before the padding, so the padded margins are part of the tap target too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onItemClicked)
            .padding(top = Dimens.paddingSmall, bottom = Dimens.paddingMedium)
            .padding(horizontal = Dimens.paddingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 56dp white circle with a 1dp outline holds the icon, the same shape as the
        // payment row's fallback icon.
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .border(1.dp, colorResource(AppColors.outline), CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            // Only an outstanding debt gets the info icon. Both settled and overpaid debtors get
            // the tick.
            val icon = when (debtor.status) {
                DebtStatus.HAS_DEBT -> R.drawable.ic_info_circle
                DebtStatus.NO_DEBT, DebtStatus.OVERPAID -> R.drawable.ic_tick_circle
            }
            // contentDescription is null, so the icon is decorative and the status label carries
            // the meaning for accessibility.
            Image(painter = painterResource(icon), contentDescription = null)
        }
        // weight(1f) gives this column all the width between the icon and the label, so the label
        // at the end keeps its full text.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Dimens.paddingMedium),
            verticalArrangement = Arrangement.spacedBy(Dimens.paddingExtraSmall),
        ) {
            // orEmpty() turns a null city into nothing rather than the word null. The spaces stay,
            // so name N, no city and phone P read as "N  P". Long lines end in an ellipsis on one
            // line.
            Text(
                text = "${debtor.name} ${debtor.city.orEmpty()} ${debtor.phoneNumber}",
                color = colorResource(AppColors.textPrimary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            // The sign is dropped here; status alone decides the colour and label. A debt of
            // -12.349 is shown as "12.34".
            val absDebt = abs(debtor.debt)
            // NO_DEBT uses the secondary text colour here, while its status label below uses the
            // success colour.
            val amountColor = when (debtor.status) {
                DebtStatus.HAS_DEBT -> AppColors.error
                DebtStatus.NO_DEBT -> AppColors.textSecondary
                DebtStatus.OVERPAID -> AppColors.success
            }
            // The USD code is shown when conversion was triggered, otherwise the given currency's
            // code.
            Text(
                text = "${absDebt.format(2)} " +
                    if (debtor.isUsdConversionTriggered) CurrencyDefaults.USD.code
                    else currency.code,
                color = colorResource(amountColor),
                style = MaterialTheme.typography.titleSmall,
            )
        }
        // OPENED and CLOSED reuse the notebook's filter strings; only OVERPAID has its own label.
        val statusText = when (debtor.status) {
            DebtStatus.HAS_DEBT -> StringResources.financeOpened
            DebtStatus.NO_DEBT -> StringResources.financeClosed
            DebtStatus.OVERPAID -> StringResources.financeOverpayment
        }
        // Only an outstanding debt is marked as an error; both settled and overpaid debtors get
        // the success colour.
        val statusColor = when (debtor.status) {
            DebtStatus.HAS_DEBT -> AppColors.error
            DebtStatus.NO_DEBT, DebtStatus.OVERPAID -> AppColors.success
        }
        // The label is not weighted, so it always keeps its full width at the row's end.
        Text(
            text = stringResource(statusText),
            color = colorResource(statusColor),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

