/*
 * Tests SettingsGateway from the app's Koin graph over SettingsStore and the other preference
 * stores. The language is the stored one if set; otherwise it is the device locale's, but only
 * when that locale matches a supported language. The tests also check that a saved sales-page
 * product reads back, and that the gateway's setters change what the scanner-related store getters
 * return. The default locale is restored after each test.
 */
package app.coroutines2

import app.scan.ScanEngine
import app.settings.LanguageCodeWriter
import app.settings.SettingsStore
import app.settings.model.Product
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import language.Language
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The settings gateway as the started app's Koin gives it, over UserPrefs and SettingsStore. */
@RunWith(RobolectricTestRunner::class)
class SettingsGatewayTest {
    private val store = GlobalContext.get().get<SettingsStore>()
    private val gateway = GlobalContext.get().get<SettingsGateway>()
    private val deviceLocale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(deviceLocale)
        stopKoin()
    }

    @Test
    fun languageFallsBackToTheDeviceLocaleUntilOneIsStored() = runBlocking {
        Locale.setDefault(Locale("en"))
        assertEquals(Language.ENGLISH, gateway.resolveLanguage())
        Locale.setDefault(Locale("fr"))
        // French matches no supported language, so with nothing stored the result is null rather
        // than a default.
        assertNull(gateway.resolveLanguage())
        @Suppress("UNCHECKED_CAST")
        withContext(coroutineContext, LanguageCodeWriter(store, Language.KAZAKH, null) as suspend CoroutineScope.() -> Any?)
        assertEquals(Language.KAZAKH, gateway.resolveLanguage())
    }

    @Test
    fun salesPageProductIsReadBackOnceSaved() = runBlocking {
        assertNull(gateway.getSalesPageChannel())
        // A default Product is enough here, since only presence is checked.
        gateway.saveProduct(Product())
        assertNotNull(gateway.getSalesPageChannel())
    }

    @Test
    fun scannerSettingsSavedByTheSettingsScreenAreWhatTheCartAndTheScannerRead() = runBlocking {
        assertEquals(false, gateway.isGuestModeEnabled())
        assertEquals(ScanEngine.ML_KIT, gateway.prefs.store.scannerType())
        gateway.setNotifications(true)
        gateway.runRequest(ScanEngine.ZXING)
        gateway.setDarkMode(true)
        // Going by these assertions, setNotifications sets what isGuestModeEnabled reads,
        // runRequest sets the scanner type, and setDarkMode turns sound on while vibration stays
        // off.
        assertEquals(true, gateway.isGuestModeEnabled())
        assertEquals(ScanEngine.ZXING, gateway.prefs.store.scannerType())
        assertEquals(true, gateway.prefs.store.soundEnabled())
        assertEquals(false, gateway.prefs.store.vibrationEnabled())
    }
}
