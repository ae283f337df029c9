package app.notify

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui9.ColorResources
import com.dalsadex.R
import dev.icerock.moko.resources.compose.colorResource

/**
 * Kind 5 of the switch ComposableLambdas (out): the swap icon of a products list row's movements
 * button (`productcomponents.ProductListItem`, whose previews are its kinds 6 to 8).
 */
@Composable
fun MovementsIcon() {
    // The accent tint replaces the drawable's own colors.
    Icon(
        painter = painterResource(R.drawable.ic_swap),
        contentDescription = null,
        tint = colorResource(ColorResources.accent),
    )
}
