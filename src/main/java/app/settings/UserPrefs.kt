/*
 * Reads and writes the user's preferences on Dispatchers.IO, all in the same SharedPrefsStorage
 * that SettingsStore uses. The language goes through reader and writer objects run as withContext
 * blocks. The sales page product is kept as JSON text under one key, and four flags are stored as
 * plain booleans.
 */
package app.settings

import app.settings.model.Product
import app.storage.SharedPrefsStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import language.Language

/**
 * The user's preferences that SettingsGateway reads and saves. They are kept in the storage of
 * [store], the scanner settings' SettingsStore; the language under the key that
 * LanguageCodeReader and LanguageCodeWriter use.
 */
class UserPrefs(@JvmField val store: SettingsStore) {

    /**
     * Read through store on every access, so this class and SettingsStore always work on one
     * storage.
     */
    private val storage: SharedPrefsStorage get() = store.storage

    @Suppress("UNCHECKED_CAST")
    suspend fun getLanguage(): Language? =
        withContext(Dispatchers.IO, LanguageCodeReader(store, null) as suspend CoroutineScope.() -> Language?)

    @Suppress("UNCHECKED_CAST")
    suspend fun saveLanguage(language: Language) =
        withContext(Dispatchers.IO, LanguageCodeWriter(store, language, null) as suspend CoroutineScope.() -> Unit)

    /**
     * Returns null when nothing is saved under the key. Stored text that does not decode as a
     * Product throws from decodeFromString.
     */
    suspend fun getSalesPageProduct(): Product? = withContext(Dispatchers.IO) {
        storage.getString(SALES_PAGE_PRODUCT)?.let { Json.decodeFromString(Product.serializer(), it) }
    }

    suspend fun saveProduct(product: Product) = withContext(Dispatchers.IO) {
        // Overwrites any earlier product under the same key; the storage applies the write
        // asynchronously.
        storage.putString(SALES_PAGE_PRODUCT, Json.encodeToString(Product.serializer(), product))
    }

    suspend fun saveExpense(enabled: Boolean) = withContext(Dispatchers.IO) { storage.putBoolean("expense_enabled", enabled) }

    suspend fun saveProductsAllowed(allowed: Boolean) = withContext(Dispatchers.IO) { storage.putBoolean("products_allowed", allowed) }

    suspend fun saveOrdersAllowed(allowed: Boolean) = withContext(Dispatchers.IO) { storage.putBoolean("orders_allowed", allowed) }

    suspend fun saveShowBones(show: Boolean) = withContext(Dispatchers.IO) { storage.putBoolean("show_bones", show) }

    private companion object {
        const val SALES_PAGE_PRODUCT = "sales_page_product"
    }
}
