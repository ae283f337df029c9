package app.sellers.remote

import app.debt.LocalApi
import app.permissions.Permission
import app.sellers.update.RegisterSellerRequest
import app.sellers.update.SellerType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/** A seller is registered with its type and rights, and the server's seller comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SellerRemoteSourceTest {
    private val api = LocalApi()
    private val source = SellerRemoteSource(api.client)
    private val id = UUID.fromString("00000000-0000-0000-0000-000000000051")

    @After
    fun stop() = api.close()

    @Test
    fun registeringASellerSendsItsRightsAndReadsTheSeller() = runBlocking {
        api.reply = 200 to """{"success":true,"data":{"seller_id":"$id","email":"a@b.c","phone":"555",
            "seller_type":"SALESMAN","rights":["SEE_ALL_PRODUCTS"],"is_active":true},"message":null,"errors":null}"""
        val request = RegisterSellerRequest("a@b.c", "555", "secret1", "secret1", SellerType.SALESMAN, setOf(Permission.SEE_ALL_PRODUCTS))

        val seller = source.fetchSeller(request).getOrThrow()

        assertEquals(id, seller.sellerId)
        assertEquals(SellerType.SALESMAN, seller.sellerType)
        assertEquals(setOf(Permission.SEE_ALL_PRODUCTS), seller.rights)
        val sent = api.requests.single()
        assertTrue(sent, sent.startsWith("POST /api/seller {\"email\":\"a@b.c\""))
        assertTrue(sent, sent.contains("\"seller_type\":\"SALESMAN\",\"rights\":[\"SEE_ALL_PRODUCTS\"]"))

        api.reply = 422 to """{"success":false,"data":null,"message":"taken","errors":{"email":["taken"]}}"""
        assertTrue(source.fetchSeller(request).isFailure)
    }
}
