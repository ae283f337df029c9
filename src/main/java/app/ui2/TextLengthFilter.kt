/*
 * Acts as an input gate. A value shorter than reference always passes straight to onAccept; longer
 * or equal values are first checked by the rules for filterType. A value that fails its check
 * never reaches onAccept. Type 9 checks decimal shape, leading zeros and integer length; type 4
 * checks length and digits; other types check length only.
 */
package app.ui2

import android.text.TextUtils

import java.util.regex.Pattern

class TextLengthFilter(
    private val reference: String,
    private val onAccept: (String) -> Unit,
    private val filterType: Int, // 9 - decimal number, 4 - digits with an optional leading '+'
    private val strictDigits: Boolean,
    private val maxDecimals: Int,
    private val allowLeadingZero: Boolean,
    private val maxLength: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        // A value shorter than reference skips every check, so deletions pass even if the result
        // breaks a rule.
        if (value.length < reference.length) {
            onAccept(value)
        } else {
            val filteredValue = when (filterType) {
                9 -> {
                    // With maxDecimals = 2, "12.34" matches and "12.345" does not.
                    val decimalsOnly = "^\\d*([.]\\d{0,${maxDecimals}})?$"
                    val decimalsOnlyPattern = Pattern.compile(decimalsOnly)

                    when {
                        // "00..." is rejected for either strictDigits setting, before any other
                        // check.
                        value.startsWith("00") -> null
                        strictDigits && !decimalsOnlyPattern.matcher(value).matches() -> null

                        // Reject too long integer parts, disallowed leading zeros and a leading decimal point
                        value.split('.').firstOrNull()?.length!! >= 19 ||
                            (!allowLeadingZero && value.startsWith("0")) ||
                            value.startsWith('.') -> null

                        else -> (
                            if (strictDigits) {
                                value
                            } else {
                                // When strictDigits is false, only digit-only values pass, so any
                                // '.' is rejected here.
                                value.takeIf { TextUtils.isDigitsOnly(value) }
                            }
                            )
                    }
                }
                4 -> {
                    when {
                        value.length > maxLength -> null
                        // The maxLength check comes first. "+123" passes, and "+" alone passes
                        // too, because TextUtils.isDigitsOnly("") is true.
                        value.startsWith('+') &&
                                TextUtils.isDigitsOnly(value.substring(1)) -> value
                        !TextUtils.isDigitsOnly(value) -> null
                        else -> value
                    }

                }
                else -> {
                    // All other filter types check only the length.
                    if (value.length > maxLength) null else value
                }
            }

            filteredValue?.let(onAccept)
        }
    }
}
