// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry serves (see README,
// "Stand-ins and settings"). An ad service is not rebuilt: no ad is ever served, and every load ends in the
// load callback's failure with a no-fill error. Only the members the app calls.
package com.google.android.gms.ads

/** What an ad request asks for; the app sets only the HTTP timeout. */
class AdRequest private constructor(val httpTimeoutMillis: Int) {
    class Builder {
        private var httpTimeoutMillis = 60_000

        fun setHttpTimeoutMillis(millis: Int): Builder = apply { httpTimeoutMillis = millis }

        fun build(): AdRequest = AdRequest(httpTimeoutMillis)
    }
}

/** Why a load failed: a code, a message and the domain that gave it. */
class LoadAdError(val code: Int, val message: String, val domain: String) {
    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}

/** Told when a full-screen ad closes or can't be shown; the app's own subclass overrides it. */
abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: LoadAdError) {}
}
