package app.sellers.effects

import androidx.compose.foundation.ScrollState
import app.profile.SellerFormEffect

/** Scrolls the seller form back to the top when the form asks for it. */
internal suspend fun handleEffects(
    effect: SellerFormEffect,
    scrollState: ScrollState
) {
    // Other effects are ignored. The call suspends until the scroll animation ends.
    if (effect == SellerFormEffect.ScrollToTop) {
        scrollState.animateScrollTo(0)
    }
}
