/*
 * Shows a full-width card on the background colour that says an item already exists. Below that is
 * a button labelled with the existing item's title and optional subtitle, and tapping it calls
 * onExistingItemClicked.
 */
package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dev.icerock.moko.resources.compose.colorResource

@Composable
fun ItemExistsDialog(
    title: String,
    subtitle: String? = null,
    itemAlreadyExistsText: String,
    onExistingItemClicked: () -> Unit,
) = Card(
    modifier = Modifier.fillMaxWidth(),
    colors = CardDefaults.cardColors(containerColor = colorResource(ColorResources.background)),
) {
    Text(text = itemAlreadyExistsText)
    TextButton(onClick = onExistingItemClicked) {
        Column {
            Text(text = title)
            // The subtitle line is composed only when a subtitle is passed, so a null subtitle
            // leaves the button with the title alone.
            subtitle?.let {
                Text(text = it)
            }
        }
    }
}

