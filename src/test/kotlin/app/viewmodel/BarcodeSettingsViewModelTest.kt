package app.viewmodel

import androidx.preference.PreferenceManager
import android.os.Looper
import app.scan.ScanEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The barcode settings screen's view model, as the started app's Koin gives it, shows the stored settings. */
@RunWith(RobolectricTestRunner::class)
class BarcodeSettingsViewModelTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theViewModelReadsTheStoredScannerSettings() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("scanner_type", "ZXING").putBoolean("sound_setting_enabled", true)
            .putBoolean("flashlight_setting_enabled", true).commit()

        val viewModel = GlobalContext.get().get<BarcodeSettingsViewModel>()
        // The settings are read on the IO dispatcher and stored from the main thread.
        val deadline = System.currentTimeMillis() + 2000
        while (viewModel.stateFlow.value.selectedScannerType != ScanEngine.ZXING && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(BarcodeSettingsState(true, false, true, false, ScanEngine.ZXING), viewModel.stateFlow.value)
    }
}
