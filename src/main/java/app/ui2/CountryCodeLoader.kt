package app.ui2

import android.content.Context
import android.telephony.TelephonyManager

import app.phone.OnViewAppeared
import app.phone.PhoneNumberTextFieldViewModel

class CountryCodeLoader(private val listener: PhoneNumberTextFieldViewModel, private val context: Context) {
    fun load() {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // This is the language of the first entry in the list held by d3.e_2.a.a().b.
        val defaultISOCode =
            d3.e_2.a.a().b.get(0)
                .a.a.getLanguage()
        // Prefer the network country and fall back to the locale language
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
