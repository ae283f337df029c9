package app.coroutines2

import android.app.Application
import android.content.Context
import app.settings.LanguageCodeWriter
import app.settings.SettingsStore
import app.settings.UserPrefs
import app.settings.model.Product
import app.storage.SharedPrefsStorage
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The settings gateway over UserPrefs and SettingsStore, on the app's shared preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsGatewayTest {
    private val store = SettingsStore(SharedPrefsStorage(RuntimeEnvironment.getApplication()
        .getSharedPreferences("settings", Context.MODE_PRIVATE)))
    private val gateway = SettingsGateway(UserPrefs(store), store)
    private val deviceLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    @Test
    fun languageFallsBackToTheDeviceLocaleUntilOneIsStored() = runBlocking {
        Locale.setDefault(Locale("en"))
        assertEquals(Language.ENGLISH, gateway.resolveLanguage())
        Locale.setDefault(Locale("fr"))
        assertNull(gateway.resolveLanguage())
        @Suppress("UNCHECKED_CAST")
        withContext(coroutineContext, LanguageCodeWriter(store, Language.KAZAKH, null) as suspend CoroutineScope.() -> Any?)
        assertEquals(Language.KAZAKH, gateway.resolveLanguage())
    }

    @Test
    fun salesPageProductIsReadBackOnceSaved() = runBlocking {
        assertNull(gateway.getSalesPageChannel())
        gateway.saveProduct(Product())
        assertNotNull(gateway.getSalesPageChannel())
    }

    @Test
    fun barcodeFlagSavedByTheSettingsScreenIsWhatTheCartReads() = runBlocking {
        assertEquals(false, gateway.isGuestModeEnabled())
        gateway.setNotifications(true)
        assertEquals(true, gateway.isGuestModeEnabled())
    }
}
