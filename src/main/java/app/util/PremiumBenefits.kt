/*
 * Lays out a premium offer: a crown image, a title, one ticked row per advantage and a button that
 * calls onStartFreeTrialClicked. The column is padded horizontally and centres its content
 * vertically within the height the caller's modifier gives it.
 */
package app.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.Dimens
import buttons.SecondaryButton
import com.dalsadex.R
import kotlinx.collections.immutable.ImmutableList

/**
 * advantages is an ImmutableList, which lets Compose treat this parameter as stable.
 */
@Composable
fun PremiumBenefits(
    modifier: Modifier = Modifier,
    title: String,
    advantages: ImmutableList<String>,
    onStartFreeTrialClicked: () -> Unit
) {
    // Arrangement.Center only has an effect when the column gets more height than its content
    // needs.
    Column(
        modifier = modifier.padding(horizontal = Dimens.large),
        verticalArrangement = Arrangement.Center
    ) {
        // The crown and the title are each centred with align, while the advantage rows keep the
        // column's default start alignment.
        Image(
            painter = painterResource(R.drawable.ic_crown),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = Dimens.small),
            style = MaterialTheme.typography.labelSmall
        )

        // An empty list draws no rows, so the button follows the title directly.
        advantages.forEach { advantage ->
            Row(
                modifier = Modifier.padding(top = Dimens.normal),
                verticalAlignment = Alignment.Top
            ) {
                // The row aligns its children to the top, so the tick's small top padding lines it
                // up with the first line of text. A long advantage wraps under its own text, not
                // under the tick.
                Image(
                    painter = painterResource(R.drawable.ic_tick),
                    contentDescription = null,
                    modifier = Modifier.padding(top = Dimens.tiny)
                )
                Text(
                    text = advantage,
                    modifier = Modifier.padding(start = Dimens.medium),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        SecondaryButton(
            onClick = onStartFreeTrialClicked,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = Dimens.medium)
        ) {
            // The label is a literal rather than a string resource, so it reads the same in every
            // language.
            Text(text = "Start")
        }
    }
}
