package app.ui2

import android.content.Context
import android.telephony.TelephonyManager

import app.phone.OnViewAppeared
import app.phone.PhoneNumberTextFieldViewModel

class CountryCodeLoader(private val listener: PhoneNumberTextFieldViewModel, private val context: Context) {
    fun load() {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // This is the country of the first entry of the current locale list.
        val defaultISOCode =
            androidx.compose.ui.text.intl.LocaleList.current[0]
                .platformLocale.country.lowercase()
        // Prefer the network country and fall back to the locale country
        val isoCode = manager.networkCountryIso.let {
            if (it.isNullOrBlank()) {
                defaultISOCode
            } else {
                it
            }
        }
        // The event always carries a code: the locale value when networkCountryIso is null or
        // blank.
        listener.onEvent(OnViewAppeared(isoCode))
    }
}
