package app.ui9

import android.content.Context
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.theme.Dimens
import customers.Customer
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.colorResource
import java.util.UUID

@Composable
fun CustomerTipsText(
    customersTips: Map<String, List<Customer>>,
    phoneNumber: String,
    onCustomerTipClicked: (UUID) -> Unit,
) {
    // This shadows the parameter with the tips for this exact phone number. With no entry, nothing
    // is rendered.
    val customersTips = customersTips[phoneNumber]

    if (customersTips != null) {

        val context = LocalContext.current

        // Link text of every tip paired with the id of its customer
        val annotatedCustomerTips = remember(customersTips) {
            // remember is keyed on the tips for this phone number, so these labels are rebuilt
            // whenever they change. The city is added after a space only
            // when it is non-empty, so name "A" with city "B" gives "A B".
            customersTips.map { customerTip ->
                val customerTipName =
                    if (customerTip.city.isNullOrEmpty())
                        customerTip.name
                    else
                        "${customerTip.name} ${(customerTip.city ?: "")}"

                customerTipName to customerTip.customerId
            }
        }

        // The tip labels follow the prefix after one space, joined by joinToString's default ", ".
        val text = remember(annotatedCustomerTips) {
            "${
                context.resolveString(StringResources.customerFormCustomerAlreadyExists)
            } ${annotatedCustomerTips.joinToString { it.first }}"
        }

        val annotatedText = buildAnnotatedString {
            withStyle(SpanStyle(color = colorResource(ColorResources.textHint))) {
                append(text)
            }
            var nextStart = text.length - annotatedCustomerTips.joinToString { it.first }.length
            annotatedCustomerTips.forEach { (customerName, customerId) ->
                val annotation = customerId.toString()
                // Each link covers its own label's position in the joined list after the prefix.
                val start = nextStart
                val end = customerName.length + start
                nextStart = end + ", ".length
                addStyle(
                    SpanStyle(
                        color = colorResource(ColorResources.accent),
                        textDecoration = TextDecoration.Underline,
                    ),
                    start,
                    end,
                )
                // The annotation holds the customer id as a string, which the click handler parses
                // back with UUID.fromString.
                addStringAnnotation(tag = "URL", annotation = annotation, start = start, end = end)
            }
        }

        // Only offsets inside a "URL" span return an annotation, so taps on plain text do nothing.
        ClickableText(
            text = annotatedText,
            modifier = Modifier
                .heightIn(min = Dimens.large)
                .padding(horizontal = Dimens.large)
                .padding(top = Dimens.small),
            style = MaterialTheme.typography.bodyMedium,
        ) { offset ->
            annotatedText.getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()
                ?.let { onCustomerTipClicked(UUID.fromString(it.item)) }
        }

    }

}

/** The text of a string resource in this context's locale. */
fun Context.resolveString(resource: StringResource): String = resource.getString(this)
