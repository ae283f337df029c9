/*
 * Collects subscription updates into handleSubscription; a failed observeSubscription result is
 * skipped.
 */
package app.product3

suspend fun ProductViewModel.runRefresh() {
    useCases.observeSubscription(null).onSuccess { it.collect(this::handleSubscription) }
}
