package promo

import app.auth2.TokenValidator
import app.auth3.AuthGateway
import app.debt.LocalApi
import app.entitlement.EntitlementUseCase
import app.entitlement.UserInfoFetch
import app.promocode.PromocodeApi
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The promo-code screen over the app's subscription service as the application starts it (the
 * Qonversion stand-in: nothing paid unless the test sets it) and the server's promo-code call.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCodesViewModelTest {
    private val api = LocalApi()

    private fun viewModel() =
        PromoCodesViewModel(TokenValidator(AuthGateway(PromocodeApi(api.client)), UserInfoFetch), EntitlementUseCase())

    @After
    fun tearDown() {
        api.close()
        Qonversion.setTestCatalogue(emptyMap(), emptyMap())
        stopKoin()
    }

    @Test
    fun screenKnowsWhetherTheUserHoldsAPlan() {
        val unpaid = viewModel().stateFlow.value
        assertFalse(unpaid.hasPremiumPermission)
        assertFalse(unpaid.isLoading)

        Qonversion.setTestCatalogue(emptyMap(), mapOf("users-1-2" to QEntitlement("users-1-2", true, null)))
        assertTrue(viewModel().stateFlow.value.hasPremiumPermission)
        // An active entitlement that is no plan of the app grants nothing.
        Qonversion.setTestCatalogue(emptyMap(), mapOf("other" to QEntitlement("other", true, null)))
        assertFalse(viewModel().stateFlow.value.hasPremiumPermission)
    }
}
