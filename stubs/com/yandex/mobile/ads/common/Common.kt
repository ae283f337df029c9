// Part of the stand-in for the Yandex Mobile Ads SDK (see interstitial/InterstitialAdLoader.kt):
// the request and the errors and data its listeners receive. Only the members the app calls.
package com.yandex.mobile.ads.common

/** What to load: the ad unit. */
class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build(): AdRequestConfiguration = AdRequestConfiguration(adUnitId)
    }
}

/** Why a load failed. */
class AdRequestError(val code: Int, val description: String) {
    companion object {
        const val NO_FILL = 4
    }
}

/** Why a loaded ad could not be shown (the stand-in never loads one). */
class AdError

/** What an impression reports. */
class ImpressionData
