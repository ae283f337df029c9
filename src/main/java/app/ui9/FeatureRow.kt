package app.ui9

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.Dimens
import com.dalsadex.R
import dev.icerock.moko.resources.compose.localized
import dev.icerock.moko.resources.desc.StringDesc

/** One feature of a plan on the paywall's card: a tick and its [text]. */
@Composable
fun FeatureRow(modifier: Modifier = Modifier, text: String) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(R.drawable.ic_tick), contentDescription = null)
        Text(text = text, modifier = Modifier.padding(start = Dimens.small), style = MaterialTheme.typography.bodyMedium)
    }
}

/** The text of a plan's feature, in the app's language. */
@Composable
fun featureLabel(feature: Any?): String = (feature as StringDesc).localized()
