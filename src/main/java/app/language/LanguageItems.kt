package app.language

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.remember
import app.ui9.LanguageItem
import language.Language
import settings.ChangeLanguageEvent

/**
 * The change of language's list (kind 11 of the switch `app/ui/compose/DispatchLambda`, out): each language as its
 * [LanguageItem], the [selected] one marked, a divider between two rows; a tap sends the language's
 * [ChangeLanguageEvent.LanguageClicked].
 */
fun LazyListScope.languageItems(languages: List<Language>, selected: Language?, onEvent: (ChangeLanguageEvent) -> Unit) {
    itemsIndexed(languages) { index, language ->
        val onClick = remember(onEvent, language) { { onEvent(ChangeLanguageEvent.LanguageClicked(language)) } }
        LanguageItem(language, onClick, language === selected)
        // A divider follows every row but the last.
        if (index < languages.lastIndex) {
            HorizontalDivider()
        }
    }
}
