/*
 * Syncs the given customer ids, then reruns sendRequest only on success.
 */
package app.customer

internal suspend fun CustomerDetailsViewModel.subscribe(
    customerIds: Set<java.util.UUID>,
) {
    customerRepository.syncSet(customerIds).onSuccess { sendRequest() }
}
