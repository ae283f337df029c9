package app.pricing.form

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

/** An edit icon: the drawable [icon], described as "edit". */
class IconContent(val icon: Int, changed: Int) {
    @Composable
    operator fun invoke() {
        Image(painterResource(icon), stringResource(StringResources.edit))
    }
}
