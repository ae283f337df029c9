package app.di

import app.listing.SelectionViewModel
import app.period2.TimePeriodViewModel
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The app's own application starts Koin with the app's modules, and the view models in the build come from it. */
@RunWith(RobolectricTestRunner::class)
class AppModulesTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theStartedAppGivesItsViewModelsFreshFromKoin() {
        val koin = GlobalContext.get()
        assertNotSame(koin.get<SelectionViewModel>(), koin.get<SelectionViewModel>())
        koin.get<TimePeriodViewModel>()
    }
}
