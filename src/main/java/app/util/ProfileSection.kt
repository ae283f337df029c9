/*
 * Shows a centered empty state: a no-data title, a description under it, and a Retry button that
 * calls the state provider's onRetryClicked. The provider defaults to the one Koin's koinViewModel
 * resolves, so a caller may pass its own. Nothing here reads the provider's state; the screen only
 * sends it the retry.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.refresh.AccountConflictStateProvider
import app.theme.Dimens
import app.ui9.AppStrings
import dev.icerock.moko.resources.compose.stringResource
import org.koin.androidx.compose.koinViewModel

// The account conflict screen (route account_conflict_screen).

@Composable
fun ProfileSection(
    accountConflictStateProvider: AccountConflictStateProvider = koinViewModel(),
) {
    // Fills the whole space and centers the children both ways. Padding is horizontal only.
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.medium)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(AppStrings.noDataTitle),
            style = MaterialTheme.typography.titleLarge
        )

        Text(
            text = stringResource(AppStrings.noDataDescription),
            modifier = Modifier.padding(top = Dimens.medium),
            style = MaterialTheme.typography.bodyLarge
        )

        // A bound method reference to the provider captured in this composition, so a tap calls
        // onRetryClicked on that instance with no arguments.
        Button(
            onClick = accountConflictStateProvider::onRetryClicked,
            modifier = Modifier.padding(top = Dimens.medium)
        ) {
            // The label is a literal. It is not read from AppStrings like the two texts above.
            Text(text = "Retry")
        }
    }
}
