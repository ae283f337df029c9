/*
 * Drives the customer list view model from the running app's Koin with selection events, and
 * checks which customers stay selected and which stay listed. Two customers and one debt payment
 * are written through the repositories first. The test then waits until the state lists both
 * customers and has a non-null canDelete before it sends any event.
 */
package app.customer.viewmodel

import api.ItemRepository
import app.data2.PaymentRepository
import app.database.migration.QueryDatabase
import app.listing.ObjectEvent
import app.listing.OnItemLongClicked
import app.orders4.PaymentEntity
import app.payment2.PaymentType
import com.dalsadex.android.StartApp
import customers.Customer
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The customer list as the started app's Koin gives it, over the customer store and the app's database. */
@RunWith(RobolectricTestRunner::class)
class CustomerViewModelTest {
    private val koin = GlobalContext.get()
    private val viewModel = koin.get<CustomerViewModel>()
    private val repository = koin.get<ItemRepository>()
    private val created = Instant.parse("2024-03-01T10:00:00Z")

    @After
    fun stop() {
        koin.get<QueryDatabase>().close()
        stopKoin()
    }

    /**
     * Polls the state flow for up to twenty seconds with no pause between checks, then returns the
     * value current at that moment.
     */
    private fun waitFor(condition: (CustomerState) -> Boolean): CustomerState {
        StartApp.waitUntil(20_000, stepMs = 0) { condition(viewModel.stateFlow.value) }
        return viewModel.stateFlow.value
    }

    /**
     * Each list item is cast to Customer, so an item of another type would fail here.
     */
    private fun names(state: CustomerState) = state.customers.map { (it as Customer).name }.toSet()

    /**
     * Builds a customer with zero coordinates, the given name, city and phones, and a random id.
     */
    private fun customer(name: String, city: String?, vararg phones: String) =
        Customer(0.0, 0.0, null, name, city, null, phones.toList(), UUID.randomUUID(), null, null, null, null, null)

    @Test
    fun customersWithADebtStaySelectedAndTheOthersAreDeleted() {
        val ann = customer("Ann", null)
        val bob = customer("Bob", null)
        runBlocking {
            repository.insert(ann).getOrThrow()
            repository.insert(bob).getOrThrow()
            // Only Bob gets a payment, a DEBT of 40, so he is the one customer with a debt.
            koin.get<PaymentRepository>().saveAllPayments(listOf(
                PaymentEntity(UUID.randomUUID(), 40.0, null, bob.customerId, null, PaymentType.DEBT, false, null, created, created, null, null)))
        }
        // The events are sent only once both customers are listed and canDelete has been set.
        waitFor { it.customers.size == 2 && it.canDelete != null }
        viewModel.onEvent(SimpleCustomerEvent.START)
        viewModel.onEvent(SelectionEvent(OnItemLongClicked(ann.customerId)))
        viewModel.onEvent(SelectionEvent(OnItemLongClicked(bob.customerId)))
        viewModel.onEvent(SelectionEvent(ObjectEvent.cancel))
        // After the cancel only Bob, the debtor, is still selected, and both names are still
        // listed when the state is read straight away.
        assertEquals(setOf(bob.customerId), waitFor { it.selectedIds.isNotEmpty() }.selectedIds)
        assertEquals(setOf("Ann", "Bob"), names(viewModel.stateFlow.value))

        // Selecting Ann again and cancelling once more leaves only Bob in the list.
        viewModel.onEvent(SelectionEvent(OnItemLongClicked(ann.customerId)))
        viewModel.onEvent(SelectionEvent(ObjectEvent.cancel))
        assertEquals(setOf("Bob"), names(waitFor { it.customers.size == 1 }))
    }
}
