package app.session2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.lambdas.ConstantArgDispatcher
import app.notify.ActionCallback
import app.ui9.StringResources
import buttons.PrimaryButton
import dev.icerock.moko.resources.compose.stringResource
import promo.PromoCodesState

// The submit contents of AnimatedContent over a screen's loading flag: variants 0 and 3 of the switch
// ComposeSectionLambda (out).

/**
 * Variant 0: the sign-in form's submit. While [isLoading], a progress indicator centred in the
 * form's column ([columnScope]); else Log in, which sends the validate-and-log-in event to [onEvent].
 */
@Composable
fun LoginSubmitContent(columnScope: ColumnScope, isLoading: Boolean, onEvent: (Any?) -> Unit) {
    val baseModifier = Modifier
    if (isLoading) {
        val indicatorAlignment = Alignment.CenterHorizontally
        CircularProgressIndicator(with(columnScope) { baseModifier.align(indicatorAlignment) })
    } else {
        val label = stringResource(StringResources.loginSubmitButtonText)
        // The click action is rebuilt only when onEvent changes.
        val onClick = remember(onEvent) { ConstantArgDispatcher(onEvent, 6) }
        PrimaryButton(text = label, onClick = onClick)
    }
}

/**
 * Variant 3: the promo code's submit. While loading, a progress indicator centred in a full-size
 * box; else Activate, which sends the apply event to [onEvent] and is off while the user already
 * holds a plan.
 */
@Composable
fun PromoSubmitContent(state: PromoCodesState, isLoading: Boolean, onEvent: (Any?) -> Unit) {
    val baseModifier = Modifier
    if (isLoading) {
        // Progress indicator centered in a full-size box
        val boxModifier = baseModifier.fillMaxSize()
        Box(boxModifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    } else {
        val label = stringResource(StringResources.promoCodeActivatePromoCode)
        val onClick = remember(onEvent) { ActionCallback(onEvent, 17) }
        // The button is on only when the promo state lacks premium permission.
        PrimaryButton(text = label, onClick = onClick, enabled = !state.hasPremiumPermission)
    }
}
