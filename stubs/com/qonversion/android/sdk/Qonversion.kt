// Stand-in for the Qonversion subscription SDK, which no registry serves (see README, "Stand-ins and settings").
// A billing service is not rebuilt: this answers as for a user who has paid nothing. There are no
// products and no entitlements, and a purchase fails, unless a test's own call to
// Qonversion.setTestCatalogue gives it products and entitlements. Only the members the app calls.
package com.qonversion.android.sdk

import android.app.Activity
import android.content.Context
import com.qonversion.android.sdk.dto.QEnvironment
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.QPurchaseModel
import com.qonversion.android.sdk.dto.QPurchaseUpdateModel
import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.QonversionErrorCode
import com.qonversion.android.sdk.dto.eligibility.QEligibility
import com.qonversion.android.sdk.dto.eligibility.QIntroEligibilityStatus
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.entitlements.QEntitlementsCacheLifetime
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.listeners.QonversionEligibilityCallback
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionProductsCallback
import com.qonversion.android.sdk.listeners.QonversionUserCallback
import java.util.UUID

/**
 * Answers each call at once, inside the call itself, from what setTestCatalogue last set (empty
 * before then), unlike the Qonversion SDK, which fetches products and entitlements from its
 * servers and the store.
 */
interface Qonversion {
    fun products(callback: QonversionProductsCallback)
    fun checkEntitlements(callback: QonversionEntitlementsCallback)
    fun checkTrialIntroEligibility(ids: List<String>, callback: QonversionEligibilityCallback)
    fun purchase(context: Activity, purchaseModel: QPurchaseModel, callback: QonversionEntitlementsCallback)
    fun updatePurchase(context: Activity, purchaseUpdateModel: QPurchaseUpdateModel, callback: QonversionEntitlementsCallback)
    fun identify(userID: String)
    fun logout()
    fun userInfo(callback: QonversionUserCallback)

    companion object {
        private var instance: Qonversion? = null
        private var products: Map<String, QProduct> = emptyMap()
        private var entitlements: Map<String, QEntitlement> = emptyMap()

        val shared: Qonversion
            get() = instance ?: throw IllegalStateException("Qonversion has not been initialized")

        fun getSharedInstance(): Qonversion = shared

        fun initialize(config: QonversionConfig): Qonversion = Local(config).also { instance = it }

        /** For tests only: what the store offers and what the user is entitled to from now on. */
        fun setTestCatalogue(products: Map<String, QProduct>, entitlements: Map<String, QEntitlement>) {
            this.products = products
            this.entitlements = entitlements
        }
    }

    private class Local(val config: QonversionConfig) : Qonversion {
        private val anonymousId = "QON_" + UUID.randomUUID().toString().replace("-", "")
        private var identityId: String? = null

        override fun products(callback: QonversionProductsCallback) = callback.onSuccess(products)

        override fun checkEntitlements(callback: QonversionEntitlementsCallback) = callback.onSuccess(entitlements)

        /**
         * Every product gets Unknown, whereas the SDK reports whether a trial or introductory
         * price is open to the user.
         */
        override fun checkTrialIntroEligibility(ids: List<String>, callback: QonversionEligibilityCallback) =
            callback.onSuccess(ids.associateWith { QEligibility(QIntroEligibilityStatus.Unknown) })

        /**
         * Always fails without opening the store, unlike the SDK, which starts the Google Play
         * purchase; updatePurchase does the same.
         */
        override fun purchase(context: Activity, purchaseModel: QPurchaseModel, callback: QonversionEntitlementsCallback) =
            callback.onError(QonversionError(QonversionErrorCode.BillingUnavailable, "No store in this build"))

        override fun updatePurchase(context: Activity, purchaseUpdateModel: QPurchaseUpdateModel, callback: QonversionEntitlementsCallback) =
            callback.onError(QonversionError(QonversionErrorCode.BillingUnavailable, "No store in this build"))

        override fun identify(userID: String) {
            identityId = userID
        }

        override fun logout() {
            identityId = null
        }

        override fun userInfo(callback: QonversionUserCallback) = callback.onSuccess(QUser(anonymousId, identityId))
    }
}

class QonversionConfig(
    val context: Context,
    val projectKey: String,
    val launchMode: QLaunchMode,
    val environment: QEnvironment,
    val entitlementsCacheLifetime: QEntitlementsCacheLifetime,
) {
    class Builder(private val context: Context, private val projectKey: String, private val launchMode: QLaunchMode) {
        private var environment = QEnvironment.Production
        private var cacheLifetime = QEntitlementsCacheLifetime.Month

        fun setEnvironment(environment: QEnvironment) = apply { this.environment = environment }

        fun setEntitlementsCacheLifetime(lifetime: QEntitlementsCacheLifetime) = apply { cacheLifetime = lifetime }

        fun build() = QonversionConfig(context.applicationContext ?: context, projectKey, launchMode, environment, cacheLifetime)
    }
}
