package app.notify

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens
import app.ui9.ColorResources
import app.ui9.StringResources
import com.dalsadex.R
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

// Kinds 16, 17 and 26 of the switch ComposableLambdas (out): the
// messages that the promo code's and the purchase's result dialogs show.

/** Kind 16: no such promo code. */
@Composable
fun PromoCodeNotFoundMessage() {
    ResultMessage(R.drawable.ic_failure, StringResources.promoCodeNoPromoCodeFound)
}

/** Kind 17: the promo code is activated. */
@Composable
fun PromoCodeActivatedMessage() {
    ResultMessage(R.drawable.ic_success_small, StringResources.promoCodePromoCodeActivated)
}

/** Kind 26: the payment went through and the subscription is active. */
@Composable
fun PaymentSuccessfulMessage() {
    ResultMessage(R.drawable.ic_success_small, StringResources.subscriptionPaymentWasSuccessful) {
        // The column centers this Text as a box. TextAlign.Center also centers each
        // wrapped line inside that box, so a multi-line message does not start-align.
        Text(
            text = stringResource(StringResources.subscriptionSubscriptionActivated),
            modifier = Modifier.Companion.padding(top = Dimens.defaultPadding),
            color = colorResource(ColorResources.textSecondary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** The three kinds' layout: [icon] over [text], then what [more] adds. */
@Composable
private fun ResultMessage(icon: Int, text: StringResource, more: @Composable ColumnScope.() -> Unit = {}) {
    // The column fills the available space and centers its children on both axes. The
    // result message therefore sits in the middle of whatever container hosts it.
    Column(
        modifier = Modifier.Companion.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
        )
        // The top padding separates the text from the image above it. Without it the
        // two would touch.
        Text(
            text = stringResource(text),
            modifier = Modifier.Companion.padding(top = Dimens.defaultPadding),
            color = colorResource(ColorResources.textPrimary),
            style = MaterialTheme.typography.labelSmall,
        )
        more()
    }
}
