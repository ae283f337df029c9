/*
 * Sets the app-wide string locale from the profile's language, or the device language when the
 * profile has none.
 */
package app.seller.state

import dev.icerock.moko.resources.desc.StringDesc
import java.util.Locale

class LanguageLoader(private val owner: SessionViewModel) {

    suspend operator fun invoke() {

        val language = owner.profile.resolveLanguage()

        val tag = language?.code ?: Locale.getDefault().language // từ hệ thống

        StringDesc.localeType = StringDesc.LocaleType.Custom(tag) // update ở RAM

    }
}
