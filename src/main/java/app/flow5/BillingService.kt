/*
 * Forwards each call to a CategoryRepository and returns its result, with the result wrapped in a
 * Result for the calls that change data. syncProducts, submitOrder and assignProducts emit Unit on
 * the Toggleable only when the repository reports success. The other calls return the repository's
 * answer unchanged.
 */
package app.flow5

import app.category.CategoryWithProductCategories
import si.MessageItem
import categories.Category
import categories.ProductCategory
import app.ui12.Toggleable
import catalog.db.CategoryRepository
import java.util.UUID

class BillingService(
    private val client: CategoryRepository,
    private val dispatcher: Toggleable
) {

    suspend fun loadOrder(orderId: UUID) = client.getCategoryEntity(orderId)

    suspend fun fetchInvoice(productId: UUID) = client.deleteCategory(productId)

    suspend fun syncProducts(productIds: Set<UUID>) =
        client.deleteCategories(productIds).onSuccess { dispatcher.emit(Unit) }

    suspend fun submitOrder(items: ArrayList<Category>) =
        client.insertCategories(items).onSuccess { dispatcher.emit(Unit) }

    /**
     * A null or empty incoming list moves nothing; only ids absent from existingIds go to
     * product.categoryId.
     */
    suspend fun assignProducts(
        product: Category,
        existingIds: ArrayList<UUID>,
        incoming: List<MessageItem>?
    ): Result<Unit> {
        // Incoming items that are not among the existing ids are moved first
        incoming?.filter { it.id !in existingIds }?.map { it.id }.takeIf { it?.isNotEmpty() == true }
            .orEmpty().forEach { productId ->
                client.moveCategory(productId, product.categoryId)
            }
        // Existing ids [a, b] become two ProductCategory links, (categoryId, a) and (categoryId,
        // b).
        val rels = existingIds.map {
            ProductCategory(product.categoryId, it)
        }
        return client.upsertCategories(listOf(CategoryWithProductCategories(product, rels)))
            .onSuccess { dispatcher.emit(Unit) }
    }

    suspend fun lookupToken(text: String) = client.searchByName(text)

    suspend fun refresh() = client.fetchPending()

    suspend fun removeInvoice(orderId: UUID) = client.getCategory(orderId)
}
