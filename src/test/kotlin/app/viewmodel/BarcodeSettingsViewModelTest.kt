package app.viewmodel

import androidx.preference.PreferenceManager
import app.scan.ScanEngine
import com.dalsadex.android.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        StartApp.waitUntil(2000, stepMs = 0, pauseMs = 10) { viewModel.stateFlow.value.selectedScannerType == ScanEngine.ZXING }

        assertEquals(BarcodeSettingsState(true, false, true, false, ScanEngine.ZXING), viewModel.stateFlow.value)
    }
}
