package registration

import com.qonversion.android.sdk.Qonversion
import app.ui.form.RegistrationSimpleEvent
import app.ui.form.RegistrationSuccess
import app.ui.form.RegistrationEvent
import androidx.navigation.NavHostController
import ui.TrackerHolder
import androidx.compose.foundation.pager.PagerState

/**
 * Handles one-shot events of the registration screen.
 *
 * - `RegistrationSimpleEvent.NavigateToLogin`: navigates to the "login_screen".
 * - `RegistrationSimpleEvent.NextPage`: moves [pagerState] to the page after the current one.
 * - `RegistrationSuccess`: identifies the user in Qonversion and tracks a REGISTRATION_SUCCESS event
 *   when a tracker is available.
 * - `RegistrationSimpleEvent.NavigateToChangeLanguage`: navigates to the "change_language_screen".
 */
suspend fun NavigationEventHandler(
    event: RegistrationEvent,
    navController: NavHostController,
    pagerState: PagerState
) {
    // Any event not listed below is ignored.
    when (event) {
        RegistrationSimpleEvent.NavigateToLogin ->
            navController.navigate("login_screen")

        RegistrationSimpleEvent.NextPage -> {
            // The page advances by exactly one, for example from 1 to 2.
            val nextIndex = pagerState.currentPage + 1
            pagerState.animateScrollToPage(nextIndex)
        }

        is RegistrationSuccess -> {
            // The phone number is the Qonversion identity and is set before any tracking.
            Qonversion.getSharedInstance().identify(event.phoneNumber)
            // Tracking is skipped when no tracker is set, but identification above still happens.
            TrackerHolder.tracker?.let {
                it("REGISTRATION_SUCCESS")
            }
        }

        RegistrationSimpleEvent.NavigateToChangeLanguage ->
            navController.navigate("change_language_screen")

        else -> Unit
    }
}
