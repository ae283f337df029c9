/*
 * Builds composable content lambdas for buttons, cards, scaffolds and list items. Each function
 * captures its text argument and returns a lambda typed for the scope its caller places it in:
 * RowScope, ColumnScope, LazyItemScope or a PaddingValues parameter. Nothing is composed until the
 * caller invokes the returned lambda, and the functions share no state. Colors come from
 * themeColor with ColorResources keys, and spacing comes from Dimens.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.dalsadex.R

import app.theme.Dimens
import app.theme.themeColor
import app.ui9.ColorResources
import app.ui9.DefaultOutlinedCard
import app.ui9.MessageContent
import app.ui9.StringResources
import app.util.StyledText
import app.util.localizedString

/** Label of a text button showing [text]. */
fun textButtonLabel(text: String): @Composable RowScope.() -> Unit = {
    MaterialText(text)
}

/** Card content with [text] centered over the whole card. */
fun cardMessage(text: String): @Composable ColumnScope.() -> Unit = {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The surrounding Box fills the card, so the styled text stays centered whatever size the
        // card has.
        StyledText(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            color = themeColor(ColorResources.cardText)
        )
    }
}

/** Scaffold content that shows [text] only when there is one. */
fun scaffoldMessage(text: String?): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
        // When text is null, only an empty Box remains, still filling the padded area, so the
        // scaffold body stays blank instead of collapsing.
        if (text != null) {
            // MessageContent is given the same full-size modifier, so the message can use the
            // whole padded area.
            MessageContent(text, Modifier.fillMaxSize(), null)
        }
    }
}

/** List item with an outlined card holding a title and [text] below it. */
fun outlinedCardItem(text: String): @Composable LazyItemScope.() -> Unit = {
    DefaultOutlinedCard(Modifier.fillMaxWidth().padding(top = Dimens.horizontalPadding)) {
        // The outer top padding reuses Dimens.horizontalPadding to separate consecutive cards in a
        // list. Inside the card, spacedBy puts Dimens.spacing between the title and the body.
        Column(
            Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
        ) {
            // The title comes from a localized string resource, so it is the same on every item
            // and only the body text changes.
            Text(
                localizedString(StringResources.cardTitle),
                color = themeColor(ColorResources.titleText),
                style = MaterialTheme.typography.bodyMedium
            )
            // The body uses the titleSmall style, while the title above it uses bodyMedium.
            Text(
                text,
                color = themeColor(ColorResources.bodyText),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

/** Button content with an "add" icon followed by [text] in upper case. */
fun addButtonContent(text: String): @Composable RowScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon gets a localized content description for accessibility. Its end padding of
        // ButtonDefaults.IconSpacing separates it from the label.
        Image(
            painterResource(R.drawable.ic_add_square),
            localizedString(StringResources.addIconDescription),
            Modifier.padding(end = ButtonDefaults.IconSpacing)
        )
        // Kotlin's uppercase() is locale-invariant, so "add item" always becomes "ADD ITEM".
        Text(
            text.uppercase(),
            color = themeColor(ColorResources.buttonLabel),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
