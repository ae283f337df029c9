package app.latency

import app.debt.LocalApi
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The end of the free use, as the started app's session checks it: 20 orders made (the highest order number) and no plan. */
@RunWith(RobolectricTestRunner::class)
class LatencyCheckTest {
    private var reply = 500 to "{}"
    private val api = LocalApi(forApp = true).also { it.answer = { reply } }

    @After
    fun tearDown() {
        Qonversion.setTestCatalogue(emptyMap(), emptyMap())
        stopKoin()
        api.close()
    }

    /** The server's answer for a salesman of the market. */
    private val salesman = 200 to """{"success":true,"data":{"seller_type":"SALESMAN","rights":[],"market":"Corner shop",
            "currency":"EUR","phone":"555","id":7,"market_id":3,"is_active":true,"market_owner_phone":"556"},
            "message":null,"errors":null}"""

    private var numbered = 0

    /** Keeps [count] orders, numbered on from the last, as the order form numbers them. */
    private fun keepOrders(count: Int, deleted: Boolean = false) {
        val driver: SqlDriver = GlobalContext.get().get<QueryDatabase>()
        repeat(count) {
            numbered++
            driver.execute(null,
                "INSERT INTO orderEntity (order_id, discount, calculated_discount, percent_discount, delivery, commission, number, display_number, total_price, is_decline, is_debt, created_at, updated_at, deleted_at) VALUES (?, 0, 0, 0, 0, 0, ?, '#1', 10, 0, 0, ?, ?, ?)", 5) {
                bindString(0, UUID.randomUUID().toString())
                bindLong(1, numbered.toLong())
                bindString(2, "2026-01-01T10:00:00Z")
                bindString(3, "2026-01-01T10:00:00Z")
                bindString(4, if (deleted) "2026-01-02T10:00:00Z" else null)
            }
        }
    }

    @Test
    fun theTwentiethOrderWithoutAPlanEndsTheFreeUseEvenOnceDeleted() = runBlocking {
        val check = GlobalContext.get().get<LatencyCheck>()
        keepOrders(19)
        assertFalse(check.shouldSkip())

        // The orders are counted by their numbers: deleting the twentieth gives no free use back.
        keepOrders(1, deleted = true)
        assertTrue(check.shouldSkip())
        // A plan that has lapsed gives none back either, nor an active entitlement that is no sellers' plan.
        Qonversion.setTestCatalogue(emptyMap(), mapOf("users-3-5" to QEntitlement("users-3-5", false, null), "promo" to QEntitlement("promo", true, null)))
        assertTrue(check.shouldSkip())
        // Nor does being the market's owner rather than a salesman.
        reply = 200 to """{"success":true,"data":{"seller_type":"ADMINISTRATOR","rights":null,"market":"Corner shop",
            "currency":"EUR","phone":"556","id":3,"market_id":3,"is_active":true,"market_owner_phone":"556"},
            "message":null,"errors":null}"""
        assertTrue(check.shouldSkip())
    }

    @Test
    fun aCheckLongerThanFourSecondsEndsTheFreeUse() = runBlocking {
        val check = GlobalContext.get().get<LatencyCheck>()
        keepOrders(20)
        // A salesman, but the server's answer comes after the check's four seconds: no plan is taken.
        api.answer = {
            Thread.sleep(5000)
            salesman
        }
        assertTrue(check.shouldSkip())
    }

    @Test
    fun aSalesmanOrAnActivePlanGoesOn() = runBlocking {
        val check = GlobalContext.get().get<LatencyCheck>()
        keepOrders(20)
        reply = salesman
        assertFalse(check.shouldSkip())

        reply = 500 to "{}"
        Qonversion.setTestCatalogue(emptyMap(), mapOf("users-3-5" to QEntitlement("users-3-5", true, null)))
        assertFalse(check.shouldSkip())
    }
}
