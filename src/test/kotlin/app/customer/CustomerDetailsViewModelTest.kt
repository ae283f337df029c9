package app.customer

import api.ItemRepository
import app.debt.LocalApi
import app.movements.PaymentRepository
import app.order2.Order
import app.time.currentTime
import com.dalsadex.android.StartApp
import customers.Customer
import io.ktor.client.HttpClient
import java.util.UUID
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** One customer's page (the customer, their orders, the market's currency) as the started app's Koin gives it. */
@RunWith(RobolectricTestRunner::class)
class CustomerDetailsViewModelTest {
    private val api = LocalApi().also { api -> loadKoinModules(module { single<HttpClient> { api.client } }) }
    private val koin = GlobalContext.get()

    @After
    fun tearDown() {
        api.close()
        stopKoin()
    }

    @Test
    fun theCustomersOrdersShowOnTheirPage() {
        api.reply = 200 to """{"success":true,"data":{"seller_type":"SALESMAN","rights":[],"market":"Corner shop",
            "currency":"EUR","phone":"555","id":7,"market_id":3,"is_active":true,"market_owner_phone":"556"},
            "message":null,"errors":null}"""
        val ann = Customer(0.0, 0.0, null, "Ann", "Riga", null, listOf("+371 1"), UUID.randomUUID(), null, null, null, null, null)
        runBlocking {
            koin.get<ItemRepository>().insert(ann).getOrThrow()
            koin.get<PaymentRepository>().processOrder(
                Order(UUID.randomUUID(), null, 0.0, 0.0, false, 0.0, null, null, ann, 0.0, 1L, "1", false, false, 25.0, currentTime()),
                persistentListOf(), null).getOrThrow()
        }
        val viewModel = koin.get<CustomerDetailsViewModel> { parametersOf(ann.customerId) }
        viewModel.onEvent(InitCustomerScreen.INSTANCE)
        StartApp.waitUntil(20_000, stepMs = 0) {
            with(viewModel.stateFlow.value) { customer != null && customerOrders.orders.isNotEmpty() && currency.code == "EUR" }
        }
        val state = viewModel.stateFlow.value
        assertEquals("Ann", state.customer.name)
        assertEquals(1, state.customerOrders.orders.size)
        assertEquals(25.0, state.customerOrders.ordersSum, 1e-9)
        assertEquals("EUR", state.currency.code)
    }
}
