package app.coroutines2

import app.settings.SettingsStore
import app.settings.UserPrefs
import app.settings.model.Product
import language.Language
import java.util.Locale

/**
 * Access to user preferences
 */
class SettingsGateway(
    val prefs: UserPrefs,
    val settings: SettingsStore
) {
    /**
     * A stored language wins; otherwise the device locale's language code is mapped through
     * Language.fromCode.
     */
    suspend fun resolveLanguage(): Language {
        return prefs.getLanguage()
        // Fallback to the device language
            ?: Language.fromCode(Locale.getDefault().language)
    }

    suspend fun getSalesPageChannel() = prefs.getSalesPageProduct()

    /**
     * Each save writes straight to UserPrefs, with no validation or caching in this layer.
     */
    suspend fun saveProduct(product: Product) = prefs.saveProduct(product)

    suspend fun saveExpense(enabled: Boolean) = prefs.saveExpense(enabled)

    suspend fun saveProductsAllowed(allowed: Boolean) = prefs.saveProductsAllowed(allowed)

    suspend fun saveOrdersAllowed(allowed: Boolean) = prefs.saveOrdersAllowed(allowed)

    suspend fun saveShowBones(show: Boolean) = prefs.saveShowBones(show)

}
