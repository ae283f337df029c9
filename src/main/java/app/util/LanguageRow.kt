/*
 * Shows the selected language in one tappable row made of two 20 sp texts. The first is the flag,
 * drawn as text. The second is the language code, in medium weight.
 */
package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.Dimens
import language.Language

/** The chosen language's flag and its code in capitals; a click hands on to [onChangeLanguageClicked]. */
@Composable
fun LanguageRow(modifier: Modifier = Modifier, selectedLanguage: Language, onChangeLanguageClicked: () -> Unit) {
    // Padding comes before clickable, so the touch area is the region inside the Dimens.medium
    // padding, not the padding itself.
    Row(
        modifier = modifier.padding(Dimens.medium).clickable(onClick = onChangeLanguageClicked),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(selectedLanguage.flag, fontSize = 20.sp)
        // Kotlin's uppercase() uses the invariant locale, so the capitals don't depend on the
        // device language.
        val code = selectedLanguage.code.uppercase()
        Text(code, modifier = Modifier.padding(start = Dimens.small), fontSize = 20.sp, fontWeight = FontWeight.Medium)
    }
}
