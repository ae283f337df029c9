/*
 * Holds three shared composable icon lambdas. Each pairs a drawable with a localized content
 * description, and ActionRowLambda passes them as IconButton content.
 */
package app.amount

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui9.StringResources
import com.dalsadex.R
import dev.icerock.moko.resources.compose.stringResource

// The expense dialog's button icons: delete, cancel, save.
object ComposableLambdas {
    /**
     * This icon is shown only when enabled and singleLine are both true in ActionRowLambda.
     */
    val leadingIconSlot: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_trash), stringResource(StringResources.delete)) }
    val trailingIconSlot: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_close_circle), stringResource(StringResources.cancel)) }
    val supportingSlot: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_tick_circle), stringResource(StringResources.save)) }
}
