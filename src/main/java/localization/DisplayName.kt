package localization

import java.util.Locale
import language.Language

/** The language's name in the language itself ("English", "русский"), as a list of languages shows it. */
fun displayName(language: Language): String {
    // Kazakh's code is "kz", the platform's "kk".
    val locale = Locale(if (language == Language.KAZAKH) "kk" else language.code)
    return locale.getDisplayLanguage(locale)
}
