package app.ui.compose

import androidx.compose.foundation.pager.PagerState
import auth.OnDismissDialog
import auth.OnResetPasswordSuccess
import auth.OrderStatus
import com.qonversion.android.sdk.Qonversion

// Turns the forgotten password's pager to its next page on dismiss and identifies the user with Qonversion after a password reset.
internal class IdentifyUserEffect(
    private val store: PagerState,
) {
    suspend operator fun invoke(event: OrderStatus) {
        // Events other than these two are ignored.
        when (event) {
            OnDismissDialog.instance -> {
                // Each dismissal adds one to the current page, so page 1 turns to 2.
                val nextCount = store.currentPage + 1
                store.scrollToPage(nextCount)
            }

            is OnResetPasswordSuccess -> {
                // The phone number from the reset event becomes the Qonversion user identity.
                Qonversion.shared.identify(event.phoneNumber)
            }

            else -> Unit
        }
    }
}
