package localization

import java.util.Locale
import language.Language

/** The language's name in the language itself ("English", "русский"), as a list of languages shows it. */
fun displayName(language: Language): String {
    val locale = platformLocale(language)
    return locale.getDisplayLanguage(locale)
}

/** The platform's locale of the language: Kazakh's code is "kz", the platform's "kk". */
fun platformLocale(language: Language): Locale = Locale(if (language == Language.KAZAKH) "kk" else language.code)
