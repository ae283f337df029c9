package app.login2

import api.ItemRepository
import app.customer.viewmodel.CustomerViewModel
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

    private fun waitUntil(condition: () -> Boolean) = StartApp.waitUntil(20_000, stepMs = 0, done = condition)

    private fun fill(form: LoginViewModel, name: String, phone: String) {
        form.handleEvent(OnFullNameChanged(name))
        form.handleEvent(OnCityChanged("Riga"))
        form.handleEvent(OnPhoneNumberChanged(phone, 0))
        // The form's save (its button event is named cancelClicked).
        form.handleEvent(CustomerFormButtonEvent.cancelClicked)
    }

    @Test
    fun aSavedCustomerShowsInTheCustomerList() {
        val list = koin.get<CustomerViewModel>()
        fill(koin.get<LoginViewModel>(), "Ann", "+371 1")
        waitUntil { list.stateFlow.value.customers.isNotEmpty() }
        val ann = list.stateFlow.value.customers.single() as Customer
        assertEquals("Ann", ann.name)
        assertEquals("Riga", ann.city)
        assertEquals(listOf("+371 1"), ann.phones)
    }

    @Test
    fun aFormWithoutANameWithATooLongCityOrADiscountThatIsNoNumberIsNotSaved() {
        val form = koin.get<LoginViewModel>()
        form.handleEvent(OnPersonalDiscountChanged("5%"))
        form.handleEvent(OnFullNameChanged(""))
        form.handleEvent(OnCityChanged("x".repeat(46)))
        form.handleEvent(CustomerFormButtonEvent.cancelClicked)
        waitUntil { form.stateFlow.value.fullNameError != null }
        val state = form.stateFlow.value
        assertEquals(app.flow6.StringRes(app.ui9.StringResources.validationErrorFieldRequired), state.fullNameError)
        assertEquals(app.flow6.StringRes(app.ui9.StringResources.validationErrorTooLongValue), state.cityError)
        assertEquals(app.flow6.StringRes(app.ui9.StringResources.invalidPersonalDiscount), state.personalDiscountError)
        // Nor with a name of more than 255 characters.
        form.handleEvent(OnFullNameChanged("x".repeat(256)))
        form.handleEvent(CustomerFormButtonEvent.cancelClicked)
        waitUntil { form.stateFlow.value.fullNameError == app.flow6.StringRes(app.ui9.StringResources.validationErrorTooLongValue) }
        assertEquals(app.flow6.StringRes(app.ui9.StringResources.validationErrorTooLongValue), form.stateFlow.value.fullNameError)
        assertEquals(emptyList<Any>(), runBlocking { koin.get<ItemRepository>().findByName(null).getOrThrow() })
    }

    @Test
    fun aCityOfJustItsLongestLengthIsSaved() {
        val form = koin.get<LoginViewModel>()
        form.handleEvent(OnFullNameChanged("Ann"))
        form.handleEvent(OnCityChanged("x".repeat(45)))
        form.handleEvent(CustomerFormButtonEvent.cancelClicked)
        val saved = { runBlocking { koin.get<ItemRepository>().findByName(null).getOrThrow() } }
        waitUntil { saved().isNotEmpty() || form.stateFlow.value.cityError != null }
        assertEquals(null, form.stateFlow.value.cityError)
        assertEquals(listOf("x".repeat(45)), saved().map { it.city })
    }

    @Test
    fun leavingAnEditedCustomerWithAChangedDiscountAsksFirst() {
        val ann = Customer(0.0, 5.0, null, "Ann", "Riga", "Pays on Fridays", listOf("+371 1"), UUID.randomUUID(), null, null, null, null, null)
        runBlocking { koin.get<ItemRepository>().insert(ann).getOrThrow() }
        val form = koin.get<LoginViewModel>()
        form.handleEvent(OnViewAppeared(null, ann.customerId))
        waitUntil { form.stateFlow.value.personalDiscount == "5" }
        form.handleEvent(OnPersonalDiscountChanged("7"))
        // The form's back (its event is named saveClicked).
        form.handleEvent(CustomerFormButtonEvent.saveClicked)
        waitUntil { form.stateFlow.value.showExitConfirmationDialog }
        assertTrue(form.stateFlow.value.showExitConfirmationDialog)
    }

    @Test
    fun aPhoneThatAnotherCustomerHoldsIsNotSavedAgain() {
        runBlocking {
            koin.get<ItemRepository>().insert(
                Customer(0.0, 0.0, null, "Bob", null, null, listOf("+371 1"), UUID.randomUUID(), null, null, null, null, null)).getOrThrow()
        }
        val form = koin.get<LoginViewModel>()
        fill(form, "Ann", "+371 1")
        waitUntil { form.stateFlow.value.customersTips.isNotEmpty() }
        val tips = form.stateFlow.value.customersTips
        assertEquals(setOf("+371 1"), tips.keys)
        assertEquals(listOf("Bob"), (tips["+371 1"] as List<*>).map { (it as Customer).name })
        val names = runBlocking { koin.get<ItemRepository>().findByName(null).getOrThrow() }.map { it.name }
        assertEquals(listOf("Bob"), names)
        assertTrue(form.stateFlow.value.fullNameError == null)
    }
}
