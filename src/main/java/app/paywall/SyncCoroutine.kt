/*
 * Requests a sync by emitting Unit on the owner's syncRequests.
 */
package app.paywall

import kotlinx.coroutines.CoroutineScope

class SyncCoroutine(val owner: ProductsViewModel) {

    suspend operator fun invoke(receiver: CoroutineScope) {
        owner.syncRequests.emit(Unit)
    }
}
