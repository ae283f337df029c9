package app.seller.state

import app.i18n.AppLocale
import app.i18n.AppStrings
import java.util.Locale

class LanguageLoader(private val owner: SessionViewModel) {

    suspend operator fun invoke() {

        val language = owner.profile.resolveLanguage()

        // Falls back to the device language when no language is resolved.
        val tag = language?.code ?: Locale.getDefault().language // từ hệ thống

        AppStrings.locale = AppLocale(tag) // update ở RAM

    }
}
