/*
 * Passes every status value from the details repository to findUsers until the flow completes.
 */
package app.product3

suspend fun ProductViewModel.loadUsers() {
    productDetailsRepository.getStatus().collect { findUsers(it) }
}
