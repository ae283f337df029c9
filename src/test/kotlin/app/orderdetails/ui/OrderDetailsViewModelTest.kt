package app.orderdetails.ui

import app.debt.LocalApi
import android.graphics.Bitmap
import android.net.Uri
import app.gateway.Gateway
import app.measure.MeasureUnit
import app.order2.OrderProduct
import app.paging.SessionRepository
import com.dalsadex.android.StartApp
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import order.model.OrderDto
import order.model.OrderWithOrderProducts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import products.form.Product

/**
 * An order's details as the started app gives them: the order saved in the app's database through
 * its order store, the seller's market from a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsViewModelTest {
    private var seller = """"seller_type":"ADMINISTRATOR","rights":[]"""
    private val api = LocalApi(forApp = true).apply {
        answer = {
            200 to """{"success":true,"data":{$seller,"market":"Corner shop","currency":"KZT","phone":"555",
                "id":7,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        api.close()
    }

    private val store get() = GlobalContext.get().get<SessionRepository>()

    /** Saves order 7 with two lines (tea 2, milk 1) through the app's order store. */
    private fun savedOrder(): UUID = runBlocking {
        val products = listOf("Green tea", "Milk").map {
            Product(UUID.randomUUID(), it, 10.0, 1L, 12.5, 8.0, null, MeasureUnit.values().first(), null, false)
        }
        GlobalContext.get().get<Gateway>().queueList(products).getOrThrow()
        val id = UUID.randomUUID()
        val order = OrderDto(0.0, 0.0, 0.0, 0.0, 37.5, 7, null, null, null, "7", id, null,
            Instant.parse("2026-03-02T09:00:00Z"), null, null, null, false, false, false)
        store.syncBatch(listOf(OrderWithOrderProducts(order, listOf(
            OrderProduct(2.0, 12.5, 8.0, products[0].productId, id), OrderProduct(1.0, 12.5, 8.0, products[1].productId, id),
        )))).getOrThrow()
        id
    }

    /** The view model from the app's Koin for the order, initialized as its screen does. */
    private fun opened(orderId: UUID) = GlobalContext.get().get<OrderDetailsViewModel> { parametersOf(orderId) }
        .apply { onEvent(OrderDetailsEvent.initialize) }

    /** Runs the main thread, where the view model's work resumes, until [done] holds. */
    private fun runMainUntil(done: () -> Boolean) = StartApp.waitUntil(5000, pauseMs = 50, done = done)

    /** The order is read and the work that opening started (the edit check after the read too) is done. */
    private val OrderDetailsViewModel.settled get() = stateFlow.value.order != null && scope.coroutineContext[Job]!!.children.none { it.isActive }

    @Test
    fun whereTheMarketRestrictsEditingOnlyAnAdministratorMayEdit() {
        seller = """"seller_type":"SALESMAN","rights":["ALLOW_EDIT_AFTER_ONE_DAY"]"""
        val restricted = opened(savedOrder())
        runMainUntil { restricted.settled }
        assertFalse(restricted.stateFlow.value.canEditOrder)

        // Without the restriction a salesman may edit too.
        seller = """"seller_type":"SALESMAN","rights":["SEE_ALL_PRODUCTS"]"""
        val free = opened(savedOrder())
        runMainUntil { free.stateFlow.value.canEditOrder }
        assertTrue(free.stateFlow.value.canEditOrder)
    }

    @Test
    fun aPickedReceiptPhotoIsKeptOnTheOrderUntilRemoved() {
        val orderId = savedOrder()
        val viewModel = GlobalContext.get().get<OrderDetailsViewModel> { parametersOf(orderId) }
        // Before the order is read there is no invoice to share: the share asked for then sends nothing, and its work fails
        // nothing (a failure in the view model's work would end the app).
        val failures = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, failure -> failures += failure }
        viewModel.onEvent(OrderDetailsEvent.cancelOrder)
        viewModel.onEvent(OrderDetailsEvent.initialize)
        assertTrue(runMainUntil { viewModel.settled })
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), failures)
        assertNull(viewModel.events.tryReceive().getOrNull())
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "receipt.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val photo = { runBlocking { store.loadSession(orderId).getOrThrow()!!.order.photo } }

        viewModel.onEvent(OnReceiptPhotoSelected(Uri.fromFile(picked).toString()))
        runMainUntil { photo() != null }
        assertNotNull(photo())
        assertEquals(Uri.fromFile(picked).toString(), viewModel.stateFlow.value.receiptPhotoUri)

        viewModel.onEvent(OrderDetailsEvent.retry)
        runMainUntil { viewModel.stateFlow.value.receiptPhotoUri == null }
        assertNull(photo())
        assertNull(viewModel.stateFlow.value.receiptPhotoUri)
    }
}
