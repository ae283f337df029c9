package app.phone

import com.dalsadex.android.StartApp
import country.LocalizedCountry
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The phone field's country picker, as the started app's Koin builds its view model. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberTextFieldViewModelTest {
    private val deviceLocale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(deviceLocale)
        stopKoin()
    }

    // The loads run on the IO dispatcher and land on the main thread.
    private fun PhoneNumberTextFieldViewModel.awaitState(done: (PhoneNumberTextFieldState) -> Boolean): PhoneNumberTextFieldState {
        StartApp.waitUntil(10_000, stepMs = 0) { done(stateFlow.value) }
        return stateFlow.value
    }

    @Test
    fun listsCountriesWithDialCodesNarrowsBySearchAndSetsThePickedCode() {
        Locale.setDefault(Locale.ENGLISH)
        val viewModel = GlobalContext.get().get<PhoneNumberTextFieldViewModel>()

        // Opening the list loads every country with its calling code.
        viewModel.onEvent(PhoneNumberSingletonEvents.second)
        val all = viewModel.awaitState { it.countries.isNotEmpty() }
        assertTrue(all.showCountryList)
        val countries = all.countries.map { it as LocalizedCountry }
        assertTrue(countries.size > 200)
        assertTrue(countries.any { it.code == "UZ" && it.phoneCode == "+998" && it.name == "Uzbekistan" })
        assertTrue(countries.any { it.code == "RU" && it.phoneCode == "+7" })

        // A search by name (any case) or by code keeps only the matching countries.
        viewModel.onEvent(SearchCounties("uzbek"))
        val byName = viewModel.awaitState { it.countries.size < countries.size }.countries.map { it as LocalizedCountry }
        assertEquals(listOf("UZ"), byName.map { it.code })
        viewModel.onEvent(SearchCounties("998"))
        assertEquals(listOf("+998"), viewModel.awaitState { it.countries.size == 1 }.countries.map { (it as LocalizedCountry).phoneCode })

        // The detected country (its ISO code, as the network gives it) sets the field's code.
        viewModel.onEvent(OnViewAppeared("kz"))
        assertEquals("+7", viewModel.awaitState { it.defaultCountyCode != null }.defaultCountyCode)

        // The other toggle only hides the list.
        viewModel.onEvent(PhoneNumberSingletonEvents.first)
        assertTrue(!viewModel.stateFlow.value.showCountryList)
    }
}
