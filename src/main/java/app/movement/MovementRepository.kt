/*
 * Saves products and records how they change, mostly by passing calls to the gateway.
 * updateProduct resolves the photo path, saves the product, queues a movement record when the
 * amount or a price changed, rewrites stored orders when the model changed, and syncs category
 * links. queueOperation writes one movement through movementDao. eventBus emits after a successful
 * removeAll and at the end of a successful updateProduct.
 */
package app.movement

import app.gateway.Gateway
import app.coroutine.dispatch.SyncRepository
import app.enums.Operation
import app.enums.ProductMovementDto
import app.expense.form.PurchaseSyncer
import app.history.OrderHistoryProduct
import app.items.ItemRepository
import app.order2.OrderWithProducts
import app.paging.SessionRepository
import app.payment.ValueType
import app.remote.RemoteDataSource
import app.time.currentTime
import app.ui12.Toggleable
import app.util.toDisplayModel
import categories.Category
import categories.ProductCategory
import java.util.UUID
import products.form.PriceAction
import products.form.Product
import kotlinx.collections.immutable.ImmutableSet

class MovementRepository(
    val api: Gateway,
    val syncStore: SessionRepository,
    val priceSync: PurchaseSyncer,
    val movementDao: ItemRepository,
    val textSource: RemoteDataSource,
    val attachmentStore: SyncRepository,
    val eventBus: Toggleable,
) {
    suspend fun loadAll() = api.loadAll()

    suspend fun findBySlug(nameContains: String) = api.saveEntry(nameContains.trim())

    suspend fun findByName(exactName: String) = api.lookupByName(exactName)

    suspend fun findByCode(barcode: String) = api.findByKey(barcode.trim())

    suspend fun linkToUser(linkedUserRemoteId: String, id: UUID?) = api.renameItem(linkedUserRemoteId.trim(), id)

    suspend fun attachToOrder(orderServerId: String, id: UUID?) = api.archiveItem(orderServerId.trim(), id)

    suspend fun updateStatus(
        status: String?,
        editedLocally: Boolean,
        productId: UUID?,
    ) = api.updateStatus(status?.trim(), editedLocally, productId)

    suspend fun removeById(id: UUID) = api.markRead(id)

    suspend fun findById(id: UUID) = api.deleteById(id)

    suspend fun queueOperation(
        product: Product,
        amountBefore: Double?,
        priceBefore: Double?,
        sellingPriceBefore: Double?,
    ) {
        // Each movement gets a fresh random id, so a repeated call queues a second record rather
        // than replacing the first.
        val recordId = UUID.randomUUID()
        val uploadedMediaPath = textSource.flush()
        // ARRIVAL only when no before-value is given at all. For a new product, updateProduct
        // passes three nulls, so the movement is an ARRIVAL.
        val type = if (amountBefore == null && priceBefore == null && sellingPriceBefore == null) {
            Operation.ARRIVAL
        } else {
            Operation.EDIT
        }
        // An unchanged amount is recorded as null. For example, an amount of 5 with amountBefore 5
        // stores null, not 5.
        val amountBeforeValue = if (amountBefore == null || product.amount == amountBefore) {
            null
        } else {
            amountBefore
        }
        val movement = ProductMovementDto(
            recordId,
            product.productId,
            null,
            type,
            product.amount,
            product.perStack,
            amountBeforeValue,
            priceBefore,
            product.price,
            sellingPriceBefore,
            product.purchasePrice,
            null,
            uploadedMediaPath,
            currentTime(),
        )
        val records = listOf(movement)
        movementDao.updateAll(records)
    }

    suspend fun updateByType(
        operation: PriceAction,
        scope: Double,
        historyType: ValueType,
    ) = api.submitBatch(operation, scope, historyType)

    suspend fun removeAll(categories: Set<UUID>): Result<Unit> {
        // Listeners are told only when the removal succeeded; a failed Result is returned without
        // an event.
        val result = api.removeAll(categories)
        if (result.isSuccess) {
            eventBus.emit(Unit)
        }
        return result
    }

    suspend fun updateProduct(newProduct: Product, originalProduct: Product?, allCategories: List<Category>?, checkedCategories: ImmutableSet<Category>): Result<Unit> = runCatching {
        val imagePath = newProduct.photo
        // A photo that is absent or already uploaded (a file path of the app, not a picked
        // content:// URI) keeps its path; otherwise the path is replaced by the result of
        // api.countItems, and a failure there aborts the whole update as a failed Result.
        val imagePathHash = if (imagePath == null || "://" !in imagePath) {
            imagePath
        } else {
            api.countItems(imagePath).getOrThrow()
        }
        // Orders holding this product are read before the save so updateProducts can rewrite them
        // later. A failure there is treated as no orders.
        val ordersWithDetails = syncStore.removeSession(newProduct.productId).getOrDefault(emptyList())
        // The saved copy carries imagePathHash in place of the original photo path.
        val updateResult = api.queueList(listOf(Product.`copy$default`(newProduct, newProduct.productId, 0.0, 0L, 0.0, imagePathHash, 16383 - 64)))
        // Nothing else is synced when saving the product failed
        if (updateResult.isFailure) {
            // The save's failure is the result's, so the form stays open.
            updateResult.getOrThrow()
        }
        val purchasePriceAmount = newProduct.amount
        val originalProductAmount = originalProduct?.amount
        // A missing originalProduct compares every field against null. A new product with a
        // non-null amount therefore always counts as changed.
        val priceChanged = purchasePriceAmount != originalProductAmount || newProduct.purchasePrice != originalProduct?.purchasePrice || newProduct.price != originalProduct?.price
        if (priceChanged) {
            // Each before-value is the original's value only if it differs, else null. For
            // example, if only the price moved from 10 to 12, queueOperation gets (null, null, 10)
            // and records an EDIT.
            val purchasePriceBefore = if (newProduct.amount == originalProductAmount) {
                null
            } else {
                originalProductAmount
            }
            val purchasePriceAfterValue = if (newProduct.purchasePrice == originalProduct?.purchasePrice) {
                null
            } else {
                originalProduct?.purchasePrice
            }
            val priceAfterValue = if (newProduct.price == originalProduct?.price) {
                null
            } else {
                originalProduct?.price
            }
            queueOperation(newProduct, purchasePriceBefore, purchasePriceAfterValue, priceAfterValue)
        }
        // Stored orders are rewritten only when the model differs from the original's; a new
        // product always differs unless its model is null.
        val modelChanged = newProduct.model != originalProduct?.model
        if (modelChanged) {
            updateProducts(ordersWithDetails, newProduct)
        }
        // Categories offered but not checked are passed one by one to moveItem. An empty result
        // becomes null, so no call is made.
        val newCategories = allCategories?.filter { it !in checkedCategories }?.map {
            it.categoryId
        }?.takeIf { it.isNotEmpty() }
        if (newCategories != null) {
            newCategories.forEach { categoryId ->
                attachmentStore.moveItem(newProduct.productId, categoryId)
            }
        }
        // Every checked category is paired with this product and handed to deleteAll in one call.
        val newProductModel = checkedCategories.map {
            ProductCategory(
                it.categoryId,
                newProduct.productId,
            )
        }
        attachmentStore.deleteAll(newProductModel)
        // This is reached only when no earlier step threw, since runCatching turns any exception
        // into the failed Result.
        eventBus.emit(Unit)
    }

    /**
     * For each order, it builds display models of the current products and order-history entries
     * in which only the matching product takes the new model. It then hands the before and after
     * lists to syncChanges.
     */
    suspend fun updateProducts(orders: List<OrderWithProducts>, product: Product) {
        for (orderWithProducts in orders) {
            val order = orderWithProducts.order
            // The cast is unchecked, so a list holding other element types fails only when an
            // element is used as a Product.
            @Suppress("UNCHECKED_CAST")
            val products = orderWithProducts.products as List<Product>
            val existingItems = products.map(Product::toDisplayModel)
            val order2 = orderWithProducts.order
            val updatedProducts = products.map {
                val displayModel = it.toDisplayModel()
                val model2 = if (it.productId == product.productId) {
                    product.model
                } else {
                    it.model
                }
                val updatedProductsItem = OrderHistoryProduct(displayModel.productId, model2, displayModel.amount, displayModel.price, displayModel.unit)
                updatedProductsItem
            }
            // The same order is passed as both the old and the new order; only the product list
            // differs.
            priceSync.syncChanges(order, existingItems, order2, updatedProducts)
        }
    }
}
