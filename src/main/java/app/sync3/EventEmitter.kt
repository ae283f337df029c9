package app.sync3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that [SellersViewModel.onEvent] launches for `restorePurchases`: its body is [SyncRunner]'s, the
 * signal on the view model's store (the screens' action bus, which the session answers with the wait screen).
 */
class EventEmitter(
    private val viewModel: SellersViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SyncRunner(viewModel).run()
    }
}
