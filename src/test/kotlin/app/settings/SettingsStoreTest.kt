/*
 * Checks that a language saved through SettingsStore's writer is read back by its reader, and that
 * an unknown stored code reads as null. The writer and reader are suspend lambdas that read runs
 * to the end on the IO dispatcher. Both go through one store over the "settings" preferences.
 */
package app.settings

import android.app.Application
import android.content.Context
import app.storage.SharedPrefsStorage
import language.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The language saved through SettingsStore's writer and read back by the app's reader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsStoreTest {
    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("settings", Context.MODE_PRIVATE)
    private val store = SettingsStore(SharedPrefsStorage(preferences))

    @Suppress("UNCHECKED_CAST")
    private fun <T> read(reader: Any): T = runBlocking {
        // The unchecked cast fails only here, with a ClassCastException, if the reader is not such
        // a lambda.
        withContext(Dispatchers.IO, reader as suspend CoroutineScope.() -> T)
    }

    @Test
    fun languageCodeIsReadBackAndAnUnknownCodeReadsNull() {
        read<Any?>(LanguageCodeWriter(store, Language.UZBEK, null))
        assertEquals(Language.UZBEK, read<Language?>(LanguageCodeReader(store, null)))
        // Stores an unknown code directly, without going through the writer.
        store.storage.putString("language_code", "xx")
        assertNull(read<Language?>(LanguageCodeReader(store, null)))
    }
}
