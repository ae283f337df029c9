/*
 * Lowers the state timer by one every second until it reaches zero, and returns at once if the
 * timer is already zero or below.
 */
package auth

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun ForgotPasswordViewModel.resendCountdown() {
    if (stateFlow.value.timer <= 0) return

    delay(1000)

    while (true) {
        state.update { ForgotPasswordState.copy(it, false, null, null, null, null, null, it.timer - 1, null, null, null, null, null, 4031) }
        if (stateFlow.value.timer <= 0) break
        delay(1000)
    }
}
