/*
 * Turns a stored target into a no-argument callback: kind 0 pops the NavController back stack, and
 * any other kind shows an interstitial ad with empty callbacks.
 */
package app.sellers.ui

import androidx.navigation.NavController
import app.ads.InterstitialAdManager

/** Bound reference to [NavController.popBackStack] (kind 0) or to [InterstitialAdManager.showAd]. */
internal class ScreenActionRef(val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> (target as NavController).popBackStack()
            else -> (target as InterstitialAdManager).showAd({}, {})
        }
    }
}
