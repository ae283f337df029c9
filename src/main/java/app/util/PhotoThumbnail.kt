/*
 * Chooses between a remote image and a placeholder, depending on whether photoUrl is null. Both
 * are 60 dp circles. Only the image reacts to clicks, passing its URL on.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.common.MR
import app.ui9.RemoteImage
import dev.icerock.moko.resources.compose.colorResource

/** A product's photo, 60 dp and round, whose click hands it to [onPhotoClicked]; without one, a round frame with an info mark. */
@Composable
fun PhotoThumbnail(photoUrl: String?, onPhotoClicked: (String) -> Unit) {
    if (photoUrl != null) {
        // clickable is applied before clip, so the touch area and ripple cover the full 60 dp
        // square rather than just the circle.
        RemoteImage(
            url = photoUrl,
            modifier = Modifier.size(60.dp).clickable { onPhotoClicked(photoUrl) }.clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
    } else {
        // Clipping comes before the border and the background, and the border also uses
        // CircleShape, so both the frame and the white fill are round.
        Box(
            modifier = Modifier.size(60.dp).clip(CircleShape).border(1.dp, colorResource(MR.colors.border), CircleShape).background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            // With a null contentDescription, accessibility services treat the mark as decoration
            // and skip it.
            Icon(Icons.Outlined.Info, contentDescription = null, modifier = Modifier.size(14.dp))
        }
    }
}
