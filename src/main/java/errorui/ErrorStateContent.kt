/*
 * Shows a failed subscription payment state in Compose, and picks one of three presentations from
 * an integer mode. invoke() is the entry point: it switches on that mode to a dialog routine, an
 * inline card layout or a purchase-failed dialog. Each of them gets the same two callbacks in the
 * same order, onRetry first and onAction second. The primary constructor leaves the mode at 1, the
 * inline card, and the secondary constructor replaces it.
 */
package errorui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.dalsadex.R
import common.ActionButton
import app.util.showExportDialog
import dev.icerock.moko.resources.compose.stringResource
import app.theme.Dimens
import dev.icerock.moko.resources.compose.colorResource
import app.ui9.ColorResources
import ui.PurchaseFailedDialog
import app.ui9.StringResources
import app.ui.showTextButton

class ErrorStateContent(private val changed: Int, internal val onRetry: () -> Unit, internal val onAction: () -> Unit) {

    // Selects what invoke() shows: 0 the export dialog, 1 the failure content, anything else the failure screen.
    private var kind = 1

    /**
     * Takes the callbacks first and the mode last, reorders them for the primary constructor, then
     * assigns kind after delegation so it overrides the default 1; e.g. ErrorStateContent(r, a, 0,
     * 2) shows PurchaseFailedDialog.
     */
    constructor(onRetry: () -> Unit, onAction: () -> Unit, changed: Int, kind: Int) : this(changed, onRetry, onAction) {
        this.kind = kind
    }

    @Composable
    operator fun invoke() {
        // Any kind other than 0 or 1, negatives included, falls through to the dialog branch.
        when (kind) {
            0 -> drawFailureContent()
            1 -> LocalWarningStatePreview()
            else -> PurchaseFailedDialog(onRetry, onAction)
        }
    }

    @Composable
    internal fun drawFailureContent() {
        // Passes both callbacks straight through and adds no layout of its own.
        showExportDialog(onRetry, onAction)
    }

    @Composable
    private fun LocalWarningStatePreview() {
        // Clipping comes before background so the white fill follows the small shape's corners,
        // and padding comes after it so the spacing sits inside the card.
        Column(
                modifier = Modifier.clip(MaterialTheme.shapes.small).background(Color.White).padding(Dimens.contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
        ) {
            // A null contentDescription marks the icon as decorative, because the texts below
            // carry the message.
            Image(painter = painterResource(R.drawable.ic_failure), contentDescription = null)
            Text(
                    text = stringResource(StringResources.subscriptionPaymentError),
                    modifier = Modifier.padding(top = Dimens.itemSpacing),
                    color = colorResource(ColorResources.textPrimary),
                    style = MaterialTheme.typography.labelSmall
            )
            Text(
                    text = stringResource(StringResources.subscriptionPaymentErrorDescription),
                    modifier = Modifier.padding(Dimens.itemSpacing),
                    color = colorResource(ColorResources.textSecondary),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
            )
            // The contact button calls onRetry and the back text button below calls onAction.
            ActionButton(
                    modifier = Modifier.padding(top = Dimens.contentPadding),
                    text = stringResource(StringResources.subscriptionConnectWithUs),
                    icon = R.drawable.ic_message,
                    enabled = true,
                    onClick = onRetry
            )
            showTextButton(
                    modifier = Modifier.padding(top = Dimens.itemSpacing),
                    text = stringResource(StringResources.back),
                    onClick = onAction
            )
        }
    }
}
