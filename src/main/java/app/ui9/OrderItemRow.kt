/*
 * Draws one tappable row: a selection indicator, a round white badge with a fixed icon, a column
 * with an optional one-line title and an optional date-time line, and the amount with its currency
 * symbol at the end. The click modifier comes after the padding, so the touch area is the padded
 * inner box, and a disabled row gets no click handler at all. The extension at the end gives an
 * Instant the date-with-time text used for the subtitle.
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
import app.flow6.formatNumber
import app.listing.SelectionState2
import app.theme.Dimens
import com.dalsadex.R
import dev.icerock.moko.resources.compose.colorResource
import kotlinx.datetime.Instant

// The expense notebook's row of an expense (description, date, amount), and the date line's format.

@Composable
fun OrderItemRow(
    title: String?,
    subtitle: Instant?,
    amount: Double,
    currency: Currency,
    enabled: Boolean,
    onItemClicked: () -> Unit,
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(top = Dimens.medium, bottom = Dimens.large)
        .padding(horizontal = Dimens.large)
        .then(if (enabled) Modifier.clickable(onClick = onItemClicked) else Modifier),
    verticalAlignment = Alignment.CenterVertically
) {
    // The indicator is always drawn as NOTHING_SELECTED, whatever the row's selection.
    SelectionIndicator(selection = SelectionState2.NOTHING_SELECTED)

    // Clipping comes first, so the white background is cut to the circle; the 1dp border follows
    // the same shape.
    Box(
        modifier = Modifier
            .size(56.dp)
            .clip(CircleShape)
            .border(1.dp, colorResource(ColorResources.border), CircleShape)
            .background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        // The icon depends on no argument, and with no content description screen readers skip it.
        val codeIcon = R.drawable.ic_directbox_send
        Image(
            painter = painterResource(codeIcon),
            contentDescription = null
        )
    }

    // weight(1f) gives this column all the width left after the badge and the amount, so a long
    // title is cut with an ellipsis instead of pushing the amount out.
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = Dimens.large),
        verticalArrangement = Arrangement.spacedBy(Dimens.extraSmall),
    ) {
        // A null title drops the line, while an empty string still takes up a line.
        title?.let {
            Text(
                text = it,
                color = colorResource(ColorResources.textPrimary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // A null subtitle, or a null formatted date, leaves this line out.
        subtitle?.formatDateTime()?.let {
            // The date line has no line limit and no ellipsis, unlike the title.
            Text(
                text = it,
                color = colorResource(ColorResources.textSecondary),
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }
    // Unweighted, the amount is measured at its own width before the column: formatNumber(amount,
    // 2), a space, then the symbol, kept to one line.
    Text(
        text = "${formatNumber(amount, 2)} ${currency.symbol}",
        color = colorResource(ColorResources.textPrimary),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyMedium,
    )

}

/** The moment as [formatDateTime] writes a date with its time. */
fun Instant.formatDateTime(): String = formatDateTime(this, true)
