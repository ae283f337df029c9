/*
 * Turns one OrderProductView into the untyped result of toProductAsync, with the repository's
 * dispatcher as the image file store.
 */
package app.orders

import app.orders4.OrderProductView
import app.flow6.ImageFileStore
import app.ui9.toProductAsync

internal suspend fun fetchLatestContinuation(repository: SessionRepository, product: OrderProductView): Any? {
    val store: ImageFileStore = repository.dispatcher
    return product.toProductAsync(store)
}
