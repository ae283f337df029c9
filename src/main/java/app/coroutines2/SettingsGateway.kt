package app.coroutines2

import app.auth4.AuthDelegate
import app.locale.LanguageLookup
import app.scan.ScanEngine
import app.settings.BarcodeEnabledReader
import app.settings.SettingsStore
import app.settings.UserPrefs
import app.settings.model.Product
import language.Language
import java.util.Locale
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Access to user preferences
 */
class SettingsGateway(
    val prefs: UserPrefs,
    val settings: SettingsStore
) {
    /**
     * A stored language wins; otherwise the device locale's language code is mapped through
     * LanguageLookup.find, which gives null for a language the app doesn't have.
     */
    suspend fun resolveLanguage(): Language? {
        return prefs.getLanguage()
        // Fallback to the device language
            ?: LanguageLookup.find(Locale.getDefault().language)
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

    // The scanner settings, under the names that the barcode settings screen and the cart call, handed on to the
    // store's writers by AuthDelegate.
    private val scannerSettings = AuthDelegate(settings)

    @JvmName("runRequest")
    suspend fun runRequest(scannerType: ScanEngine): Result<Unit> = scannerSettings.handle(scannerType)

    @JvmName("setNotifications")
    suspend fun setNotifications(enabled: Boolean): Result<Unit> = scannerSettings.enable(enabled)

    @JvmName("setSyncEnabled")
    suspend fun setSyncEnabled(enabled: Boolean): Result<Unit> = scannerSettings.disable(enabled)

    @JvmName("setDarkMode")
    suspend fun setDarkMode(enabled: Boolean): Result<Unit> = scannerSettings.update(enabled)

    @JvmName("setCompactView")
    suspend fun setCompactView(enabled: Boolean): Result<Unit> = scannerSettings.reset(enabled)

    @Suppress("UNCHECKED_CAST")
    suspend fun isGuestModeEnabled(): Boolean =
        withContext(Dispatchers.IO, BarcodeEnabledReader(settings, null) as suspend CoroutineScope.() -> Boolean)

    /** The barcode flag (the setting the reports follow) as it is, then again after each change of the settings. */
    fun settingsFlow(): Flow<Boolean> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> launch { send(isGuestModeEnabled()) } }
        settings.storage.preferences.registerOnSharedPreferenceChangeListener(listener)
        send(isGuestModeEnabled())
        awaitClose { settings.storage.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()
}
