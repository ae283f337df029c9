/*
 * Drives the period view model over a real SharedPreferences file and checks both the stored keys
 * and the state and events it produces. A screen's period is saved under its route key, and a
 * custom period's dates are saved under the route name joined with the field name. appear() starts
 * collecting an event before it sends OnViewAppeared, then runs the main looper so that loading
 * finishes before anything is asserted.
 */
package app.period2

import android.app.Application
import android.content.Context
import android.os.Looper
import app.holder.ServiceHolder
import app.holder2.ItemHolder
import app.period.CustomPeriod
import app.period.PastQuarterPeriod
import app.period.PastWeekPeriod
import app.storage.SharedPrefsStorage
import app.storage.StorageHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A screen's chosen period, saved under its route and loaded back when the screen appears again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimePeriodViewModelTest {
    /**
     * All the view models built in one test share this file, so a second view model reads what the
     * first one wrote.
     */
    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("periods", Context.MODE_PRIVATE)

    // The chain that the app's Koin module builds: StorageHolder, ServiceHolder, ItemHolder.
    private fun viewModel() =
        TimePeriodViewModel(ItemHolder(ServiceHolder(StorageHolder(SharedPrefsStorage(preferences)))))

    /**
     * Runs the tasks waiting on the main looper, which is where the work started by onEvent
     * finishes in these tests.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Shows the route's screen and returns the LoadData event the view model sent, if any. */
    private fun appear(viewModel: TimePeriodViewModel, route: String): Any? {
        var event: Any? = null
        // The collector starts before the event is sent, so the first emission is not missed;
        // event stays null if nothing is emitted by the time idle() returns.
        viewModel.scope.launch { event = viewModel.eventFlow.first() }
        viewModel.onEvent(OnViewAppeared(route))
        idle()
        return event
    }

    @Test
    fun aChosenCustomPeriodIsSavedAndLoadedBackOnTheNextVisit() {
        val chosen = CustomPeriod(LocalDate(2026, 1, 5), LocalDate(2026, 2, 10))
        val first = viewModel()
        appear(first, "sales")
        first.onEvent(OnTimePeriodSelected(chosen))
        idle()
        // The type name is stored under the route itself, and the start date is stored in ISO form
        // under the route followed by "startDate".
        assertEquals("CUSTOM_PERIOD", preferences.getString("sales", null))
        assertEquals("2026-01-05", preferences.getString("salesstartDate", null))

        val next = viewModel()
        // A fresh view model over the same preferences rebuilds the custom period and sends it in
        // LoadData.
        val event = appear(next, "sales") as LoadData
        val loaded = next.stateFlow.value.selectedTimePeriod as CustomPeriod
        assertEquals(LocalDate(2026, 1, 5), loaded.startDate)
        assertEquals(LocalDate(2026, 2, 10), loaded.endDate)
        assertEquals(loaded, event.timePeriod)
        // Another route keeps its own period.
        preferences.edit().putString("debts", "WEEK").apply()
        val other = viewModel()
        appear(other, "debts")
        assertTrue(other.stateFlow.value.selectedTimePeriod is PastWeekPeriod)
    }

    @Test
    fun nothingSavedGivesThreeMonthsAndABadSavedNameChangesNothing() {
        val fresh = viewModel()
        // With nothing saved under the route, the past-quarter default is used and LoadData is
        // still sent.
        assertTrue(appear(fresh, "orders") is LoadData)
        assertTrue(fresh.stateFlow.value.selectedTimePeriod is PastQuarterPeriod)

        preferences.edit().putString("expenses", "FORTNIGHT").apply()
        val bad = viewModel()
        // An unknown saved name sends no LoadData, and the state keeps the default period.
        assertNull(appear(bad, "expenses"))
        assertTrue(bad.stateFlow.value.selectedTimePeriod is PastQuarterPeriod)
    }

    @Test
    fun bothSheetEventsToggleTheSheetAndKeepThePeriod() {
        val viewModel = viewModel()
        // SimpleEvent.first opens the sheet and SimpleEvent.second closes it; neither touches the
        // selected period.
        viewModel.onEvent(SimpleEvent.first)
        assertTrue(viewModel.stateFlow.value.showTimePeriodBottomSheet)
        viewModel.onEvent(SimpleEvent.second)
        assertFalse(viewModel.stateFlow.value.showTimePeriodBottomSheet)
        assertTrue(viewModel.stateFlow.value.selectedTimePeriod is PastQuarterPeriod)
    }
}
