/*
 * Drives the started app's barcode settings view model through BarcodeSettingsViewModelRef,
 * checking its state flow right after each event and the default shared preferences once their
 * writes land. Sound is seeded on in storage before the view model is fetched, so its state starts
 * from stored values. After the first and third options, sound reads off and flashlight on; the
 * second option opens the scanner drop-down, and an engine pick then follows.
 */
package gardero

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.scan.ScanEngine
import app.viewmodel.BarcodeSettingsState
import app.viewmodel.BarcodeSettingsViewModel
import app.viewmodel.OnScannerTypeSelected
import app.viewmodel.ScannerTypeEvent
import com.dalsadex.android.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The barcode settings screen's events, handed to the started app's view model through its
 * onEvent reference: a checkbox flips its setting on screen and stores it, and a scanner choice
 * is shown, stored, and closes the drop-down.
 */
@RunWith(RobolectricTestRunner::class)
class BarcodeSettingsViewModelRefTest {
    private val prefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = stopKoin()

    private fun waitFor(condition: () -> Boolean) = StartApp.waitUntil(2000, stepMs = 0, pauseMs = 10, done = condition)

    @Test
    fun settingEventsChangeTheScreenAndAreStored() {
        prefs.edit().putBoolean("sound_setting_enabled", true).commit()
        val viewModel = GlobalContext.get().get<BarcodeSettingsViewModel>()
        // The view model loads stored settings asynchronously, so waiting for soundEnabled makes
        // the events below start from the seeded state rather than defaults.
        waitFor { viewModel.stateFlow.value.soundEnabled }
        val onEvent = BarcodeSettingsViewModelRef(0, viewModel)

        onEvent(ScannerTypeEvent.firstOption)
        onEvent(ScannerTypeEvent.thirdOption)
        // The state changes at once on each event, while the preference writes come later, hence
        // the wait that follows.
        assertEquals(BarcodeSettingsState(false, false, true, false, ScanEngine.ML_KIT), viewModel.stateFlow.value)
        waitFor { prefs.getBoolean("flashlight_setting_enabled", false) && !prefs.getBoolean("sound_setting_enabled", true) }
        assertEquals(true, prefs.getBoolean("flashlight_setting_enabled", false))
        assertEquals(false, prefs.getBoolean("sound_setting_enabled", true))

        onEvent(ScannerTypeEvent.secondOption)
        assertEquals(true, viewModel.stateFlow.value.showScannerTypeDropDown)
        // Picking ZXING both stores its name under scanner_type and closes the drop-down that the
        // second option opened.
        onEvent(OnScannerTypeSelected(ScanEngine.ZXING))
        waitFor { prefs.getString("scanner_type", null) == "ZXING" && !viewModel.stateFlow.value.showScannerTypeDropDown }
        assertEquals(BarcodeSettingsState(false, false, true, false, ScanEngine.ZXING), viewModel.stateFlow.value)
        assertEquals("ZXING", prefs.getString("scanner_type", null))
    }
}
