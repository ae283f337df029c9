/*
 * Draws a section's title row with no state of its own. The title takes the spare width, and an
 * optional search toggle has an icon that follows the caller's isSearchVisible flag, so the caller
 * must flip that flag in onSearchClicked.
 */
package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens
import dev.icerock.moko.resources.compose.stringResource

/**
 * A section's title row: the title (clickable when [onClick] is given) and, with [showSearchButton], a button
 * that opens the section's search, or closes it while [isSearchVisible].
 */
@Composable
fun SectionHeader(
    title: String,
    showSearchButton: Boolean,
    onClick: (() -> Unit)?,
    isSearchVisible: Boolean,
    onSearchClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the title all the width the button leaves, which keeps the button at
        // the end; with a null onClick no clickable modifier is added, so the title ignores taps.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
            style = MaterialTheme.typography.titleMedium,
        )
        if (showSearchButton) {
            IconButton(onClick = onSearchClicked) {
                // The icon only reflects isSearchVisible; the same onSearchClicked runs for
                // opening and for closing, and the caller decides which it is.
                Icon(
                    imageVector = if (isSearchVisible) Icons.Default.Close else Icons.Default.Search,
                    contentDescription = stringResource(StringResources.search),
                )
            }
        }
    }
}
