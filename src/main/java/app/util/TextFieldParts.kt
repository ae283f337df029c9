package app.util

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.flow6.InputError
import app.ui9.AppColors
import app.ui9.text
import dev.icerock.moko.resources.compose.colorResource

// The pieces of the app's text field (showTextField).

/** The text field's colours: the app's primary colour when focused, its error colour on an error. */
@Composable
fun textFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedBorderColor = colorResource(AppColors.primary),
    unfocusedBorderColor = colorResource(AppColors.outline),
    focusedLabelColor = colorResource(AppColors.primary),
    cursorColor = colorResource(AppColors.primary),
    errorBorderColor = colorResource(AppColors.error),
    errorLabelColor = colorResource(AppColors.error),
)

/**
 * Shows a decimal number with its whole part in groups of three split by spaces, as formatNumber
 * writes numbers ("1234567.5" shows as "1 234 567.5"); typed text keeps no spaces (filterInput).
 */
class DecimalVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val sign = if (raw.startsWith("-")) 1 else 0
        val separator = raw.indexOfFirst { it == '.' || it == ',' }.let { if (it < 0) raw.length else it }
        val whole = raw.substring(sign, separator)
        // Characters of the shown text before each original offset: a space before every group of
        // three digits but the first.
        val out = StringBuilder(raw.substring(0, sign))
        val shownOffsets = IntArray(raw.length + 1)
        for (i in 0 until sign) shownOffsets[i] = i
        // A text that formatNumber filled already holds its groups' spaces: only the digits are grouped.
        val digits = whole.count { !it.isWhitespace() }
        var seen = 0
        whole.forEachIndexed { index, digit ->
            if (!digit.isWhitespace() && seen > 0 && (digits - seen) % 3 == 0) out.append(' ')
            shownOffsets[sign + index] = out.length
            if (!digit.isWhitespace()) { out.append(digit); seen++ }
        }
        for (i in separator until raw.length) {
            shownOffsets[i] = out.length
            out.append(raw[i])
        }
        shownOffsets[raw.length] = out.length
        val shown = out.toString()
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = shownOffsets[offset.coerceIn(0, raw.length)]

            override fun transformedToOriginal(offset: Int): Int {
                val index = shownOffsets.indexOfFirst { it >= offset }
                return if (index < 0) raw.length else index
            }
        }
        return TransformedText(AnnotatedString(shown), mapping)
    }

    override fun equals(other: Any?): Boolean = other is DecimalVisualTransformation

    override fun hashCode(): Int = DecimalVisualTransformation::class.hashCode()
}

/** A field's error under it. */
@Composable
fun InputErrorText(error: InputError) {
    Text(text = error.text(), color = colorResource(AppColors.error))
}

/**
 * Hands [value] on to [onValueChange] when the field may hold it: at most [maxLength] characters,
 * and on a number keyboard only a number (a leading minus where [allowNegative], a decimal mark
 * and at most [decimalPlaces] digits after it where [allowDecimal]; spaces between groups are dropped).
 * Other input leaves [text] as it is.
 */
fun filterInput(
    value: String,
    text: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType,
    allowNegative: Boolean,
    decimalPlaces: Int,
    allowDecimal: Boolean,
    maxLength: Int,
) {
    if (value == text) return
    var number = value
    if (keyboardType == KeyboardType.Decimal || keyboardType == KeyboardType.Number) {
        // A field filled by formatNumber holds its groups' spaces ("1 500"): the number is its digits.
        number = value.filterNot { it.isWhitespace() }
        val sign = if (allowNegative) "-?" else ""
        val fraction = if (allowDecimal && decimalPlaces > 0) "([.,]\\d{0,$decimalPlaces})?" else ""
        if (!Regex("^$sign\\d*$fraction$").matches(number)) return
    }
    if (number.length > maxLength) return
    onValueChange(number)
}
