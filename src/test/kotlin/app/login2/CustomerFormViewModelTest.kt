/*
 * Drives the customer form's view model that the started app's Koin provides, by sending field and
 * button events and then waiting on its state flow. The stored customers are then checked through
 * the Koin-provided ItemRepository. Each test ends by closing the app's database and stopping
 * Koin.
 */
package app.login2

import api.ItemRepository
import app.database.migration.QueryDatabase
import com.dalsadex.android.StartApp
import customers.Customer
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The customer form (app.login2.LoginViewModel) as the started app's Koin gives it. */
@RunWith(RobolectricTestRunner::class)
class CustomerFormViewModelTest {
    private val koin = GlobalContext.get()

    @After
    fun stop() {
        koin.get<QueryDatabase>().close()
        stopKoin()
    }

    /**
     * Events are followed by waits on the state rather than immediate reads; the condition is
     * polled through StartApp.waitUntil with a 20_000 limit.
     */
    private fun waitUntil(condition: () -> Boolean) = StartApp.waitUntil(20_000, stepMs = 0, done = condition)

    @Test
    fun aFormWithoutANameWithATooLongCityOrADiscountThatIsNoNumberIsNotSaved() {
        val form = koin.get<LoginViewModel>()
        form.handleEvent(OnPersonalDiscountChanged("5%"))
        form.handleEvent(OnFullNameChanged(""))
        // 46 characters, one over the 45 that aCityOfJustItsLongestLengthIsSaved accepts.
        form.handleEvent(OnCityChanged("x".repeat(46)))
        // In this form cancelClicked is the event that validates and saves, as the saved customer
        // in the next test shows.
        form.handleEvent(CustomerFormButtonEvent.cancelClicked)
        waitUntil { form.stateFlow.value.fullNameError != null }
        val state = form.stateFlow.value
        assertEquals(
            listOf(
                app.flow6.StringRes(app.ui9.StringResources.validationErrorFieldRequired),
                app.flow6.StringRes(app.ui9.StringResources.validationErrorTooLongValue),
                app.flow6.StringRes(app.ui9.StringResources.invalidPersonalDiscount),
            ),
            listOf(state.fullNameError, state.cityError, state.personalDiscountError),
        )
        // Nor with a name of more than 255 characters.
        form.handleEvent(OnFullNameChanged("x".repeat(256)))
        form.handleEvent(CustomerFormButtonEvent.cancelClicked)
        waitUntil { form.stateFlow.value.fullNameError == app.flow6.StringRes(app.ui9.StringResources.validationErrorTooLongValue) }
        assertEquals(app.flow6.StringRes(app.ui9.StringResources.validationErrorTooLongValue), form.stateFlow.value.fullNameError)
        // findByName(null) lists the stored customers here, so an empty list shows that neither
        // submit saved.
        assertEquals(emptyList<Any>(), runBlocking { koin.get<ItemRepository>().findByName(null).getOrThrow() })
    }

    @Test
    fun aCityOfJustItsLongestLengthIsSaved() {
        val form = koin.get<LoginViewModel>()
        form.handleEvent(OnFullNameChanged("Ann"))
        form.handleEvent(OnCityChanged("x".repeat(45)))
        form.handleEvent(CustomerFormButtonEvent.cancelClicked)
        val saved = { runBlocking { koin.get<ItemRepository>().findByName(null).getOrThrow() } }
        // Stops early on a city error too, so a refused city fails the assertions at once instead
        // of running out the wait.
        waitUntil { saved().isNotEmpty() || form.stateFlow.value.cityError != null }
        assertEquals(null, form.stateFlow.value.cityError)
        assertEquals(listOf("x".repeat(45)), saved().map { it.city })
    }

    @Test
    fun leavingAnEditedCustomerWithAChangedDiscountAsksFirst() {
        // Stored first so that OnViewAppeared can load it by id; once loaded, the form's discount
        // reads "5".
        val ann = Customer(0.0, 5.0, null, "Ann", "Riga", "Pays on Fridays", listOf("+371 1"), UUID.randomUUID(), null, null, null, null, null)
        runBlocking { koin.get<ItemRepository>().insert(ann).getOrThrow() }
        val form = koin.get<LoginViewModel>()
        form.handleEvent(OnViewAppeared(null, ann.customerId))
        waitUntil { form.stateFlow.value.personalDiscount == "5" }
        form.handleEvent(OnPersonalDiscountChanged("7"))
        // The form's back (its event is named saveClicked).
        form.handleEvent(CustomerFormButtonEvent.saveClicked)
        // Changing the discount from 5 to 7 makes leaving ask for confirmation instead of closing.
        waitUntil { form.stateFlow.value.showExitConfirmationDialog }
        assertTrue(form.stateFlow.value.showExitConfirmationDialog)
    }
}
