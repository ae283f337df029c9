package app.photos

import app.flow6.ImageFileStore
import app.measure.MeasureUnit
import app.payment.ValueType
import products.form.PriceAction
import products.form.Product
import java.util.UUID

/** The products' store on the device as the app's gateway calls it; ItemRepository implements it. */
interface CacheApi {
    suspend fun saveItem(name: String?, visible: Boolean, id: UUID?): Result<List<Product>>
    suspend fun fetchAllItems(): Result<MeasureUnit>
    suspend fun loadCategoryItems(categoryId: UUID): Result<List<Product>>
    suspend fun deleteById(id: UUID): Result<Product?>
    suspend fun deleteByName(name: String): Result<Unit>
    suspend fun deleteAll(ids: Set<UUID>): Result<Unit>
    suspend fun fetchByName(name: String): Result<Product?>
    suspend fun saveAll(items: List<Product>): Result<Unit>
    /** Stores the server's products but for those changed here and not yet sent; the stored ones. */
    suspend fun savePulled(items: List<Product>): Result<List<Product>>
    suspend fun loadByName(query: String): Result<String?>
    suspend fun countItems(): Long
    suspend fun renameItem(newName: String, productId: UUID?): Result<Boolean>
    suspend fun updateQuantity(newQuantity: Double, productId: UUID): Result<Unit>
    suspend fun updatePrice(price: Double, productId: UUID): Result<Unit>
    suspend fun findByName(productName: String): Result<Product?>
    suspend fun removeFromCategory(name: String, id: UUID?): Result<Boolean>
    suspend fun updateByItem(products: List<Product>)
    suspend fun applyDiscount(action: PriceAction, value: Double, type: ValueType): Result<Unit>
    /** The products' photo files (the sync stores the server's photos there). */
    val imageStore: ImageFileStore
    /** The products not on the server yet or changed since their last sync, photos as file paths. */
    suspend fun getProductsToSynchronize(): Result<List<Product>>
}
