/*
 * Shows a full-screen white page with the ic_lock image centred above the warning string. It takes
 * no parameters and offers no buttons or callbacks, so nothing on it can be tapped and leaving it
 * is up to the navigation around it.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens
import app.ui9.StringResources
import com.dalsadex.R
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun LockedScreen() {
    // The background is a fixed white rather than a theme colour, and the content is centred both
    // vertically and horizontally.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Without a content description, accessibility services skip the image and announce only
        // the text.
        Image(painter = painterResource(id = R.drawable.ic_lock), contentDescription = null)
        // The top padding separates the text from the image, and the horizontal padding keeps
        // centred lines off the screen edges.
        Text(
            text = stringResource(StringResources.warning),
            modifier = Modifier
                .padding(horizontal = Dimens.paddingLarge)
                .padding(top = Dimens.paddingMedium),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
