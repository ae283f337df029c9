package com.dalsadex.android.core.presentation

import app.debt.LocalApi
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.storage.SharedPrefsStorage
import com.dalsadex.android.StartApp
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The activity's start, as its lifecycle effect runs the session: a signed-in user past the free
 * use (20 orders made, no plan, not a salesman) is sent to the wait screen.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityLifecycleEffectTest {
    private val api = LocalApi(forApp = true).apply { reply = 500 to "" }

    @After
    fun tearDown() {
        stopKoin()
        api.close()
    }

    @Test
    fun aStartPastTheFreeUseOpensTheWaitScreen() {
        val koin = GlobalContext.get()
        koin.get<SharedPrefsStorage>().putString("bearer_token", "t1")
        val driver: SqlDriver = koin.get<QueryDatabase>()
        repeat(20) { index ->
            driver.execute(null,
                "INSERT INTO orderEntity (order_id, discount, calculated_discount, percent_discount, delivery, commission, number, display_number, total_price, is_decline, is_debt, created_at, updated_at) VALUES (?, 0, 0, 0, 0, 0, ?, '#1', 10, 0, 0, '2026-01-01T10:00:00Z', '2026-01-01T10:00:00Z')", 2) {
                bindString(0, UUID.randomUUID().toString())
                bindLong(1, index + 1L)
            }
        }
        // The started activity's lifecycle effect runs the check, and its navigation opens the wait screen.
        val activity = StartApp.openLauncherActivity()
        try {
            assertTrue(StartApp.nodeTexts(activity).toString(), StartApp.waitUntil(5000, activity) { "Please wait" in StartApp.nodeTexts(activity) })
        } finally {
            StartApp.destroy(activity)
        }
    }
}
