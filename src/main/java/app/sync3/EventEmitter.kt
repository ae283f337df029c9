package app.sync3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sellers' plan's "restore purchases", launched by [SellersViewModel.onEvent]: it asks the
 * subscription service again for the user's entitlements, which bring back the active plan.
 */
class EventEmitter(
    private val viewModel: SellersViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkEntitlements2()
    }
}
