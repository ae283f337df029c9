/*
 * Picks between a centered spinner and a button that calls onRetry, using the isLoading value that
 * AnimatedContent hands in.
 */
package app.ui.items

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.AppButton
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

/**
 * Shows a progress indicator while loading, otherwise the action button.
 */
class LoadingSwitchContent(
    val loading: Boolean,
    val onRetry: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, isLoading: Boolean) {
        if (isLoading) {
            // The box spans the full width so the spinner sits centered where the button would be.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else {
            // The button text depends on loading, not on isLoading: it reads retry when loading is
            // true and the send label otherwise. OrderFormItem passes its showBadge flag here.
            AppButton(
                text = stringResource(if (loading) StringResources.retry else StringResources.orderFormSend),
                onClick = onRetry,
            )
        }
    }
}
