package app.customers.sync

import app.debt.LocalApi
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/** The customers' page client: a page whose customer lacks a field it must have fails (the app's sync runs its pages and upload). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomerSyncTest {
    private val api = LocalApi()
    private val sync = CustomerSync(api.client)
    private val id = UUID.fromString("00000000-0000-0000-0000-00000000000a")

    @After
    fun stop() = api.close()

    @Test
    fun aPageWhoseCustomerLacksItsNameFails() = runBlocking {
        api.reply = 200 to """{"success":true,"data":{"data":[{"customer_id":"$id"}],"current_page":1,"last_page":1},"message":null,"errors":null}"""
        assertTrue(sync.fetchCustomerPage(Instant.parse("2026-03-01T10:00:00Z"), 1).isFailure)
    }
}
