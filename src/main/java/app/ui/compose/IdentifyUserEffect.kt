package app.ui.compose

import app.state.ViewModel
import auth.OnDismissDialog
import auth.OnResetPasswordSuccess
import auth.OrderStatus
import com.qonversion.android.sdk.Qonversion

// Advances the stored count on dismiss and identifies the user with Qonversion after a password reset.
internal class IdentifyUserEffect(
    private val store: ViewModel,
) {
    suspend operator fun invoke(event: OrderStatus) {
        // Events other than these two are ignored.
        when (event) {
            OnDismissDialog -> {
                // Each dismissal adds one to the stored count, so a stored 2 is saved as 3.
                val nextCount = store.count() + 1
                store.saveCount(nextCount)
            }

            is OnResetPasswordSuccess -> {
                // The phone number from the reset event becomes the Qonversion user identity.
                Qonversion.shared.identify(event.phoneNumber)
            }

            else -> Unit
        }
    }
}
