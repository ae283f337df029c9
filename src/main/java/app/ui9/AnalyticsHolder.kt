package app.ui9

import com.amplitude.android.Amplitude

/**
 * The app's analytics client, when one is set up: the order form tracks its saved orders on it and
 * skips tracking while it is null. Nothing sets it.
 */
object AnalyticsHolder {
    var amplitude: Amplitude? = null
}
