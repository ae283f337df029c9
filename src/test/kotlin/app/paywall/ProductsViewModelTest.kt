package app.paywall

import app.ui.action.ActionTarget
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.QonversionErrorCode
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.products.QSubscriptionPeriod
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The paywall over the app's subscription service as the application starts it (the Qonversion
 * stand-in, which answers as for a user who has paid nothing unless the test itself sets a
 * catalogue).
 */
@RunWith(RobolectricTestRunner::class)
class ProductsViewModelTest {
    private val target = object : ActionTarget {}

    @After
    fun unpaid() {
        Qonversion.setTestCatalogue(emptyMap(), emptyMap())
        stopKoin()
    }

    @Test
    fun unpaidUserHasNoActivePlanAndNoPurchaseStarts() {
        // As the paywall gets it: from the started app's Koin.
        val viewModel: ProductsViewModel = org.koin.core.context.GlobalContext.get().get()

        val state = viewModel.stateFlow.value as SubscriptionState
        assertFalse(state.isLoading)
        assertTrue(state.subscriptions.isEmpty())
        assertNull(state.activeSubscription)
        // A plan that the store does not offer is ignored.
        viewModel.onEvent(OnSubscribeClicked("users-3-5"))
        assertNull(viewModel.events.tryReceive().getOrNull())
    }

    @Test
    fun activePlanIsShownAndTappingItAgainBuysNothing() = runBlocking {
        val plan = QProduct("users-3-5", "9.99", QSubscriptionPeriod(1, QSubscriptionPeriod.Unit.Month))
        val yearly = QProduct("users-1-2", "99.99", QSubscriptionPeriod(1, QSubscriptionPeriod.Unit.Year))
        val other = QProduct("other", "1.00", null)
        Qonversion.setTestCatalogue(
            mapOf("users-3-5" to plan, "users-1-2" to yearly, "other" to other),
            // A lapsed plan beside the active one is no plan held.
            mapOf("users-1-2" to QEntitlement("users-1-2", false, null), "users-3-5" to QEntitlement("users-3-5", true, null)),
        )
        val viewModel = ProductsViewModel(target)

        val state = viewModel.stateFlow.value as SubscriptionState
        // Each plan with its period: 2 a month, 1 a year (the card's "per month", "per year").
        assertEquals(listOf("users-3-5" to 2, "users-1-2" to 1),
            state.subscriptions.map { (it as app.subscription.Subscription).let { plan -> plan.productId to plan.subscriptionPeriod } })
        assertEquals("users-3-5", state.activeSubscription?.productId)
        assertEquals(2, state.activeSubscription?.subscriptionPeriod)

        viewModel.onEvent(OnSubscribeClicked("users-3-5"))
        assertSame(ProductsCommand.alreadyActive, withTimeout(2000) { viewModel.events.receive() })
    }

    @Test
    fun failedPurchaseIsShownButACancelledOneIsNot() {
        val viewModel = ProductsViewModel(target)
        val purchase = app.purchase.PurchaseCallback(viewModel, 0)

        purchase.onError(QonversionError(QonversionErrorCode.CanceledPurchase))
        assertNull((viewModel.stateFlow.value as SubscriptionState).isPurchaseSuccessful)
        purchase.onError(QonversionError(QonversionErrorCode.BillingUnavailable))
        assertEquals(false, (viewModel.stateFlow.value as SubscriptionState).isPurchaseSuccessful)
    }
}
