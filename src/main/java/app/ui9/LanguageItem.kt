/*
 * Renders one row of a language list: a round icon for the language, its display name, and a check
 * mark when it is the selected one. The whole row is the tap target.
 */
package app.ui9

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.MR
import app.theme.Dimens
import com.dalsadex.R
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import language.Language
import localization.displayName

@Composable
fun LanguageItem(language: Language, onLanguageClicked: () -> Unit, selected: Boolean) {
    // The clickable comes before the padding, so the padded margins also respond to taps. It uses
    // the default indication, unlike the ripple-free helper used elsewhere.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onLanguageClicked)
            .padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 48dp card with a circle shape and the primary colour as its container holds the
        // language's icon.
        Card(
            modifier = Modifier.size(48.dp),
            shape = CircleShape,
            colors = CardDefaults.cardColors(containerColor = colorResource(MR.colors.primary)),
        ) {
            Image(painter = painterResource(language.icon), contentDescription = null)
        }
        // weight(1f) gives the name all the width the icon and check mark leave, which pushes the
        // check mark to the row's end. The start padding separates the name from the circle.
        Text(
            text = displayName(language),
            modifier = Modifier
                .weight(1f)
                .padding(start = Dimens.paddingMedium),
            color = colorResource(MR.colors.text_dark),
            style = MaterialTheme.typography.bodyMedium,
        )
        if (selected) {
            // The check mark gets a content description so screen readers announce the selection.
            // The flag image stays decorative.
            Image(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = stringResource(MR.strings.selected),
            )
        }
    }
}
