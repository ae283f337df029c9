/*
 * Holds two separate composables. The first is a round 64 dp add button in the primary colours
 * that calls back only when its item is complete. The second is a text that joins two annotated
 * parts, optionally with an icon between them. In that text, the icon is a placeholder filled by
 * inline content and takes the same colour as the text.
 */
package app.ui9

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Dimens
import com.dalsadex.R
import dev.icerock.moko.resources.compose.colorResource

@Composable
fun FloatingAddButton(
    onAddClicked: () -> Unit,
    isProductItemComplete: Boolean = true,
) {
    // The button stays visible and clickable when the item is incomplete; the click is just
    // dropped.
    FloatingActionButton(
        onClick = {
            if (isProductItemComplete) {
                onAddClicked()
            }
        },
        modifier = Modifier
            .padding(bottom = Dimens.paddingMedium)
            .size(64.dp),
        shape = CircleShape,
        containerColor = colorResource(ColorResources.primary),
        contentColor = colorResource(ColorResources.onPrimary),
    ) {
        Icon(imageVector = Icons.Default.Add, contentDescription = null)
    }
}


@Composable
fun TextWithInlineIcons(
    modifier: Modifier = Modifier,
    textBeforeIcon: AnnotatedString,
    withIcon: Boolean = true,
    iconResId: Int = R.drawable.ic_arrow_right,
    textAfterIcon: AnnotatedString,
    color: Color = colorResource(ColorResources.textPrimary),
    style: TextStyle,
) {
    // The map key must match the id passed to appendInlineContent below. The 20.sp size follows
    // the user's font scale.
    val inlineContent = remember(iconResId, color) {
        // The map has a single entry, so only one icon can appear per text.
        mapOf(
            "inlineContent" to InlineTextContent(
                Placeholder(
                    width = 20.sp,
                    height = 20.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                )
            ) {
                // The icon is tinted with color, the same colour the text uses; color defaults to
                // the primary text colour, read at the call.
                Icon(painter = painterResource(id = iconResId), contentDescription = null, tint = color)
            }
        )
    }
    val annotatedString = buildAnnotatedString {
        append(textBeforeIcon)
        // For the parts "From" and "To" with the icon, the result is "From", a space, the icon, a
        // space and "To"; without the icon, the parts join with no space, as "FromTo".
        if (withIcon) {
            append(" ")
            // "->" is the alternate text for the icon, used when the string is handled as plain
            // text.
            appendInlineContent("inlineContent", "->")
            append(" ")
        } else {
            append("")
        }
        append(textAfterIcon)
    }
    // The map is handed to Text so that the placeholder id in the string finds its icon, while
    // style sets everything else about the text.
    Text(
        annotatedString,
        modifier = modifier,
        color = color,
        inlineContent = inlineContent,
        style = style
    )
}

