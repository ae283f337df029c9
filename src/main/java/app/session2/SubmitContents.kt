package app.session2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.chart.ActionDispatcher
import app.lambdas.ConstantArgDispatcher
import app.notify.ActionCallback
import app.profile.SellerFormState
import app.ui9.AppColors
import app.ui9.GradientButton
import app.ui9.StringResources
import buttons.PrimaryButton
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import promo.PromoCodesState

// The submit contents of AnimatedContent over a screen's loading flag: variants 0, 3 and 4 of the switch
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

/**
 * Variant 4: the seller form's submit. While loading, a progress indicator centred in a full-width
 * box; else, for a seller being edited, the app's button, and for a new one the gradient button
 * with the label uppercased. Both send the form's submit event to [onEvent]; without the premium
 * permission the label is Create, else Save.
 */
@Composable
fun SellerSubmitContent(form: SellerFormState, isLoading: Boolean, onEvent: (Any?) -> Unit) {
    val baseModifier = Modifier
    if (isLoading) {
        Box(baseModifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    } else {
        val label = stringResource(if (!form.hasPremiumPermission) StringResources.financeCreate else StringResources.save)
        @Suppress("UNCHECKED_CAST")
        val send = onEvent as (Any) -> Unit
        if (form.isEditing) {
            val onClick = remember(onEvent) { ActionDispatcher(send, 10) }
            PrimaryButton(text = label, onClick = onClick)
        } else {
            // Only this path uppercases the label; the editing path shows it as is.
            val uppercaseText = label.uppercase()
            // The end colour is a fixed constant; only the start follows AppColors.gradientStart. Both ends
            // share y = 0, so the colour changes only along x, up to an infinite end x.
            val gradient = Brush.horizontalGradient(listOf(colorResource(AppColors.gradientStart), Color(0xFF6C2DF3)))
            // This passes 11 where the editing path passes 10; the dispatcher sends the same event for both.
            val onClick = remember(onEvent) { ActionDispatcher(send, 11) }
            GradientButton(text = uppercaseText, gradient = gradient, onClick = onClick)
        }
    }
}
