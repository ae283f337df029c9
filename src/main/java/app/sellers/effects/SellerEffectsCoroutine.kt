package app.sellers.effects

import androidx.compose.foundation.ScrollState
import app.profile.SellerFormEffect
import app.profile.SellerFormEffectInstance

/** Scrolls the seller form back to the top when the form asks for it. */
internal suspend fun handleEffects(
    effect: SellerFormEffect,
    scrollState: ScrollState
) {
    // Other effects are ignored. The call suspends until the scroll animation ends.
    if (effect == SellerFormEffectInstance.INSTANCE) {
        scrollState.animateScrollTo(0)
    }
}
