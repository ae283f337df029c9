package promo

import app.flow6.toUiError
import kotlinx.coroutines.flow.update

/**
 * The promo code's apply step, which the screen's apply button launches once the code passed its
 * check: the code goes to the server for the subscription service's user while the screen shows
 * loading; a code the server takes shows the success dialog, one it refuses the failure dialog, and
 * a request that failed shows its error as the app's other forms do (the server's message, else the unknown error).
 */
class PromoCodesLoadJob(private val viewModel: PromoCodesViewModel) {
    suspend operator fun invoke() {
        val code = viewModel.stateFlow.value.promoCode
        viewModel.state.update { PromoCodesState.copy(it, true, false, null, null, null, false, false, 126) }
        // false: no user of the subscription service; else the server call's Result.
        val result = viewModel.repository.validate(code) as? Result<*>
        val error = result?.exceptionOrNull()
        val applied = result?.getOrNull() == true
        viewModel.state.update {
            when {
                error != null -> PromoCodesState.copy(it, false, false, null, null, error.toUiError(), false, false, 110)
                // Each mask keeps all but loading and the one field set: 110 the error, 94 success, 62 failure.
                applied -> PromoCodesState.copy(it, false, false, null, null, null, true, false, 94)
                else -> PromoCodesState.copy(it, false, false, null, null, null, false, true, 62)
            }
        }
    }
}
