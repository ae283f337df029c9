/*
 * Checks the seller limit read through TimeoutIntResult against Qonversion's test catalogue, which
 * each test fills with entitlements keyed by id. The limit is expected to be the upper number of
 * an active "users-3-5"-style id and 0 otherwise. Qonversion is initialized before each test and
 * its catalogue emptied after it, so one test's catalogue never carries into the next.
 */
package app.entitlement

import android.app.Application
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** How many sellers the subscription allows: the upper end of the active plan's range, 0 unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SellersLimitTest {
    @Before
    fun start() {
        // Initialization comes before any setTestCatalogue call, with the Robolectric application
        // as the context.
        Qonversion.initialize(QonversionConfig.Builder(RuntimeEnvironment.getApplication(), "test", QLaunchMode.SubscriptionManagement).build())
    }

    @After
    fun reset() = Qonversion.setTestCatalogue(emptyMap(), emptyMap())

    @Test
    fun anActivePlanGivesItsSellerLimit() = runBlocking {
        // A single active "users-3-5" entitlement gives 5, the upper end of its range.
        Qonversion.setTestCatalogue(emptyMap(), mapOf("users-3-5" to QEntitlement("users-3-5", true, null)))
        assertEquals(5, TimeoutIntResult())
        // An active entitlement that is no sellers' plan, listed before the plan, takes nothing from it.
        Qonversion.setTestCatalogue(emptyMap(), mapOf("promo" to QEntitlement("promo", true, null), "users-3-5" to QEntitlement("users-3-5", true, null)))
        assertEquals(5, TimeoutIntResult())
    }

    @Test
    fun unpaidLapsedOrUnknownPlansAllowNone() = runBlocking {
        // With an empty catalogue the limit is 0.
        assertEquals(0, TimeoutIntResult())
        // The second argument false makes this plan inactive, so it gives 0 like no plan.
        Qonversion.setTestCatalogue(emptyMap(), mapOf("users-6-10" to QEntitlement("users-6-10", false, null)))
        assertEquals(0, TimeoutIntResult())
        // An active entitlement whose id is no sellers' range gives 0.
        Qonversion.setTestCatalogue(emptyMap(), mapOf("promo" to QEntitlement("promo", true, null)))
        assertEquals(0, TimeoutIntResult())
    }
}
