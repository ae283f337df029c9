package localization

import java.util.Locale
import language.Language

/** The language's name in the language itself ("English", "русский"), as a list of languages shows it. */
fun displayName(language: Language): String {
    val locale = Locale(language.code)
    return locale.getDisplayLanguage(locale)
}
