package app.util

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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.MR
import app.enums.Operation
import app.enums.ProductMovement
import app.flow6.formatNumber
import app.theme.Dimens
import app.ui9.StringResources
import com.dalsadex.R
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

// The movement row over ProductMovement: its order
// number is the row's name, its phone number the author, a product in packs shows its packs and loose rest.

/**
 * One of a product's movements: its kind's icon and badge, its name and date, the amount (a changed one with the old
 * amount struck through), with [showDetails] the purchase price, the selling price where set, and the note; a click
 * hands on to [onClicked].
 */
@Composable
fun ProductMovementItem(productMovement: ProductMovement, unit: String, showDetails: Boolean, onClicked: () -> Unit) {
    Column(Modifier.clickable(onClick = onClicked).padding(Dimens.medium)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier.size(56.dp).clip(CircleShape).border(1.dp, colorResource(MR.colors.border), CircleShape).background(Color.White),
                contentAlignment = Alignment.Center,
            ) {
                val movementType = productMovement.operation
                // Movement types drive four parallel tables: icon, badge color, badge label and badge text color.
                val iconRes = when (movementType) {
                    Operation.ARRIVAL -> R.drawable.ic_directbox_receive
                    Operation.EXPENDITURE -> R.drawable.ic_directbox_send
                    Operation.EDIT -> R.drawable.ic_edit
                    Operation.CANCEL -> R.drawable.ic_timer
                }
                Image(painterResource(iconRes), null)
            }
            Column(Modifier.padding(Dimens.medium), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    val name = productMovement.orderNumber
                    // A missing name falls back to a resource string.
                    val displayName = name ?: stringResource(StringResources.orderDetailsClientNotSpecified)
                    Text(
                        displayName, Modifier.weight(1f), colorResource(MR.colors.text_primary),
                        overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1,
                    )
                    val local = productMovement.date.toLocalDateTime(TimeZone.currentSystemDefault())
                    val date = "${local.date} ${local.time.toString().take(5)}"
                    val author = productMovement.phoneNumber
                    // With no author, only the raw date is shown. With one, both go through the format
                    // resource.
                    val formatted: String? = if (author == null) {
                        null
                    } else {
                        stringResource(StringResources.productMovementAuthorDate, author, date)
                    }
                    Text(
                        formatted ?: date, Modifier.padding(start = Dimens.small), colorResource(MR.colors.secondaryText),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                val secondaryColor = colorResource(MR.colors.secondaryText)
                val lineThrough = SpanStyle(textDecoration = TextDecoration.LineThrough)
                val previousAmount = productMovement.oldAmount?.let { formatNumber(it) }
                val amountTitle = labelWithPrevious(
                    stringResource(StringResources.productMovementAmount), previousAmount?.let { "$it $unit" }, lineThrough,
                )
                // The result reads "<amount> <unit> (<packs> <label> + <rest> <unit>) ". The bracket appears only
                // for a product in packs, and the "+" part only when a loose rest is left.
                val packs = if (productMovement.perStack > 1) Math.floor(productMovement.amount / productMovement.perStack) else null
                val amountText = buildAnnotatedString {
                    append("${formatNumber(productMovement.amount)} " + unit)
                    append(" ")
                    if (packs != null) {
                        append("(" + formatNumber(packs))
                        append(" ")
                        append(stringResource(StringResources.productsPackagesShort))
                        val extraAmount = (productMovement.amount - packs * productMovement.perStack).takeIf { it != 0.0 }
                        if (extraAmount != null) {
                            append(" + " + formatNumber(extraAmount) + " " + unit)
                        }
                        append(")")
                        append(" ")
                    }
                }
                // A previous amount marks the row as highlighted.
                MovementInfoRow(amountTitle, previousAmount != null, amountText, secondaryColor, MaterialTheme.typography.bodySmall)
                // The purchase price row appears only when showDetails is true. The selling price row below depends
                // only on that price being set.
                if (showDetails) {
                    val previousDetail = productMovement.oldPurchasePrice?.let { formatNumber(it) }
                    val detailTitle = labelWithPrevious(stringResource(StringResources.purchasePrice), previousDetail, lineThrough)
                    val detailValue = productMovement.purchasePrice?.let { formatNumber(it) }.orEmpty() + " "
                    MovementInfoRow(detailTitle, previousDetail != null, AnnotatedString(detailValue), secondaryColor, MaterialTheme.typography.bodySmall)
                }
                val extraDetail = productMovement.salePrice
                if (extraDetail != null) {
                    val previousExtraDetail = productMovement.oldSalePrice?.let { formatNumber(it) }
                    val extraTitle = labelWithPrevious(stringResource(StringResources.sellingPrice), previousExtraDetail, lineThrough)
                    MovementInfoRow(
                        extraTitle, previousExtraDetail != null, AnnotatedString(formatNumber(extraDetail) + " "), secondaryColor,
                        MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        val comment = productMovement.note
        if (comment != null) {
            Text(comment, Modifier.padding(bottom = 12.dp), colorResource(MR.colors.secondaryText), style = MaterialTheme.typography.bodySmall)
        }
        val badgeLabel = when (productMovement.operation) {
            Operation.ARRIVAL -> StringResources.productMovementArrival
            Operation.EXPENDITURE -> StringResources.productMovementConsumption
            Operation.EDIT -> StringResources.productFormEditing
            Operation.CANCEL -> StringResources.cancel
        }
        val badgeTextColor = when (productMovement.operation) {
            Operation.ARRIVAL -> MR.colors.positive
            Operation.EXPENDITURE -> MR.colors.negative
            Operation.EDIT -> MR.colors.primary
            Operation.CANCEL -> MR.colors.secondaryText
        }
        // The badge is its text's color, faint.
        Box(
            Modifier.fillMaxWidth().clip(MaterialTheme.shapes.large).background(colorResource(badgeTextColor).copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                stringResource(badgeLabel), Modifier.padding(vertical = Dimens.extraSmall), colorResource(badgeTextColor),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** [label] and a space, then the [previous] value struck through where there is one. */
private fun labelWithPrevious(label: String, previous: String?, lineThrough: SpanStyle) = buildAnnotatedString {
    append(label)
    append(" ")
    if (previous != null) {
        // The pushed style is always popped, even if appending throws. Otherwise later text would inherit it.
        val styleIndex = pushStyle(lineThrough)
        try {
            append(previous)
        } finally {
            pop(styleIndex)
        }
    }
}

/** A [title] and its [value] side by side; a [highlighted] value (one that was changed) is bold. */
@Composable
fun MovementInfoRow(title: AnnotatedString, highlighted: Boolean, value: AnnotatedString, color: Color, style: TextStyle, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(title, color = color, style = style)
        Text(value, color = color, style = style, fontWeight = if (highlighted) FontWeight.Bold else null)
    }
}
