package com.dalsadex.android.core.presentation

import app.debt.LocalApi
import android.os.Looper
import androidx.compose.runtime.DisposableEffectScope
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.seller.state.NoAuthAction
import app.storage.SharedPrefsStorage
import com.dalsadex.android.StartApp
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        MainActivityLifecycleEffect(activity, activity).invoke(DisposableEffectScope())
        controller.start()

        var event: Any? = null
        // The server's answer and the database's count come on other threads.
        StartApp.waitUntil(5000, pauseMs = 50) {
            event = activity.viewModel.events.tryReceive().getOrNull()
            event != null
        }
        assertEquals(NoAuthAction.initial, event)
        // The started app's screens stop with the activity, so later tests' compositions run.
        controller.stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
