package registration

import com.qonversion.android.sdk.Qonversion
import app.ui.form.RegistrationSimpleEvent
import app.ui.form.RegistrationSuccess
import form.RegistrationUiEvent
import app.misc.b_2
import u4.b0_2
import u4.o_2
import ui.TrackerHolder
import z0.f0_2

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
    event: RegistrationUiEvent,
    navController: b0_2,
    pagerState: f0_2
) {
    // Any event not listed below is ignored.
    when (event) {
        RegistrationSimpleEvent.NavigateToLogin ->
            o_2.m(navController, "login_screen", null, 6)

        RegistrationSimpleEvent.NextPage -> {
            // The page advances by exactly one, for example from 1 to 2.
            val nextIndex = pagerState.j() + 1
            pagerState.h(nextIndex)
        }

        is RegistrationSuccess -> {
            // The phone number is the Qonversion identity and is set before any tracking.
            Qonversion.getSharedInstance().identify(event.phoneNumber)
            // Tracking is skipped when no tracker is set, but identification above still happens.
            TrackerHolder.tracker?.let {
                b_2.d(it, "REGISTRATION_SUCCESS", null, 6)
            }
        }

        RegistrationSimpleEvent.NavigateToChangeLanguage ->
            o_2.m(navController, "change_language_screen", null, 6)

        else -> Unit
    }
}
