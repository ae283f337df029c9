/*
 * Builds an order line's quantity controls and the price line under a product. AmountInputField
 * emits a minus button, a numeric text field and a plus button with no container of its own, so
 * the caller's layout arranges the three. The amount is owned by the caller, which gets edits
 * through onAmountValueChanged and clicks through the other callbacks. PriceRow shows the
 * product's model and its base price, struck through beside the item's own price when the two
 * differ.
 */
package app.ui9

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.currency2.Currency
import app.finance.EventForwarder
import app.flow6.orZero
import app.measure.MeasureUnit
import app.theme.Dimens
import app.ui.components.AppTextField
import app.ui.components.fractionDigitsOf
import checkout.ProductItem
import com.dalsadex.R
import dev.icerock.moko.resources.compose.colorResource

/**
 * Nothing here changes amount: the field shows what the caller passes, and minus and plus only
 * report clicks, so the caller must update amount for them to take effect. The modifier reaches
 * the text field only, not the buttons.
 */
@Composable
fun AmountInputField(
    modifier: Modifier = Modifier,
    amount: String,
    onAmountValueChanged: (String) -> Unit,
    measureUnit: MeasureUnit?,
    onKeyboardAction: () -> Unit = {},
    onDecreaseClicked: () -> Unit = {},
    onIncreaseClicked: () -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
) {
    // Keyed on measureUnit so both flags are recomputed when the product changes. No unit (no
    // product chosen) or PIECES means whole numbers only.
    val isDecimal = remember(measureUnit) {
        // The state is not written anywhere here, so it changes only when measureUnit changes and
        // the remember block runs again.
        mutableStateOf(measureUnit != null && measureUnit != MeasureUnit.PIECES)
    }
    // The limit on fraction digits that the field enforces comes from fractionDigitsOf and is
    // reset on the same key as isDecimal.
    val fractionDigits = remember(measureUnit) { mutableIntStateOf(fractionDigitsOf(measureUnit)) }
    FilledIconButton(
        onClick = onDecreaseClicked,
        modifier = Modifier
            .padding(horizontal = Dimens.paddingSmall)
            .size(26.dp),
    ) {
        Text(text = "-")
    }
    // The keyboard is always the decimal one. allowDecimal and isNumeric both follow isDecimal,
    // and the keyboard's Next action calls onKeyboardAction.
    AppTextField(
        // The focus as its flag alone, through EventForwarder (kind 25).
        modifier = modifier.onFocusChanged(@Suppress("UNCHECKED_CAST") remember(onFocusChanged) { EventForwarder(onFocusChanged as (Any?) -> Unit, 25) }),
        value = amount,
        onValueChange = onAmountValueChanged,
        keyboardType = KeyboardType.Decimal,
        keyboardActions = KeyboardActions(onNext = { onKeyboardAction() }),
        allowDecimal = isDecimal.value,
        maxFractionDigits = fractionDigits.intValue,
        isNumeric = isDecimal.value,
    )
    // Matches the minus button's size and padding so the field sits between two equal buttons.
    FilledIconButton(
        onClick = onIncreaseClicked,
        modifier = Modifier
            .padding(horizontal = Dimens.paddingSmall)
            .size(26.dp),
    ) {
        Text(text = "+")
    }
}

@Composable
fun PriceRow(productItem: ProductItem, currency: Currency) {
    // Null when no product is selected; every use below reads it through a safe call.
    val product = productItem.selectedProduct
    // A missing product counts as a base price of zero.
    val basePrice = remember(product) { product?.price.orZero() }
    val price = remember(productItem.price) { productItem.price }
    Column(modifier = Modifier.padding(horizontal = Dimens.paddingMedium)) {
        // The model is shown on one line and cut with an ellipsis, or an empty string when there
        // is no product.
        Text(
            text = product?.model ?: "",
            color = colorResource(ColorResources.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
        Row {
            // A changed price strikes through the product's base price
            val text = buildAnnotatedString {
                // With no product the base price is zero, so an item price of 5 shows 0 struck
                // through, then 5.
                withStyle(
                    SpanStyle(
                        textDecoration = if (price != basePrice) TextDecoration.LineThrough else TextDecoration.None
                    )
                ) {
                    append(basePrice.format(2))
                }
                // Both prices appear only when they differ: a base of 10 and a price of 8 show 10
                // struck through, then 8, then the currency symbol. Equal prices show a single
                // amount.
                if (price != basePrice) {
                    append(" ")
                    append(price.format(2))
                }
                // The currency symbol always ends the text after a space, whether one or two
                // amounts come before it.
                append(" ")
                append(currency.symbol)
            }
            Text(
                text,
                color = colorResource(ColorResources.textPrice),
                style = MaterialTheme.typography.bodySmall
            )
            // Shown only when the flag is true. A null product shows no icon.
            if (product?.isDiscountProhibited == true) {
                // A 20 dp icon follows the price text, with no content description.
                Image(
                    painter = painterResource(id = R.drawable.ic_block_discount),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = Dimens.paddingExtraSmall)
                        .size(20.dp)
                )
            }
        }
    }
}
