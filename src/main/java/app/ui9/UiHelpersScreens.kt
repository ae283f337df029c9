/*
 * Two small screen pieces without state of their own. ShowImage offers a full-width button that
 * hands a non-empty image URL to whatever app handles ACTION_VIEW. EmptyState fills the screen
 * with a centered title and a button that opens the store link through the Compose URI handler.
 */
package app.ui9

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import app.common.MR
import app.theme.Dimens
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun ShowImage(url: String?) {
    val context = LocalContext.current
    // A null or empty url shows no button at all.
    val imageUrl: String? = if (url.isNullOrEmpty()) {
        null
    } else {
        url
    }

    // let runs only for a non-null url, so nothing is composed otherwise, and the click lambda
    // captures the checked string it rather than the nullable parameter.
    imageUrl?.let {
        // A zero-percent corner radius gives square corners, and navigationBarsPadding keeps the
        // full-width button clear of the navigation bar.
        Button(
            onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) },
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
            shape = RoundedCornerShape(0),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(MR.colors.primary)),
        ) {
            Text(text = stringResource(MR.strings.show_image))
        }
    }
}

@Composable
fun EmptyState() {
    val uriHandler = LocalUriHandler.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(MR.strings.empty_state_title),
            style = MaterialTheme.typography.titleLarge,
        )
        // The link is opened through LocalUriHandler rather than an explicit intent, unlike the
        // button in ShowImage.
        Button(
            onClick = { uriHandler.openUri(AppLinks.STORE) },
            modifier = Modifier.padding(top = Dimens.paddingMedium),
        ) {
            Text(text = stringResource(MR.strings.open_link))
        }
    }
}

