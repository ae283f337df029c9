/*
 * Turns a Qonversion product into the app's Subscription: the store's price text as it comes, a
 * period code taken from the subscription unit, and the same three premium advantage texts for
 * every plan. The JvmName lets Java call these as static methods of ProductMapping.
 */
@file:JvmName("ProductMapping")

package mapping

import app.subscription.Subscription
import app.ui9.StringResources
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.products.QSubscriptionPeriod
import dev.icerock.moko.resources.desc.ResourceStringDesc
import kotlinx.collections.immutable.persistentListOf

/**
 * Month maps to 2 and Year to 1. Any other unit, or a missing period, also maps to 2.
 */
fun QProduct.toSubscriptionProduct(productId: String, isSelected: Boolean): Subscription =
    Subscription(
        productId,
        prettyPrice,
        when (subscriptionPeriod?.unit) {
            // A month and the fallback give the same code, so only a yearly plan gets a code of
            // its own.
            QSubscriptionPeriod.Unit.Month -> 2
            QSubscriptionPeriod.Unit.Year -> 1
            else -> 2
        },
        isSelected,
        persistentListOf(
            ResourceStringDesc(StringResources.sellersPremiumPlanFirstAdvantage),
            ResourceStringDesc(StringResources.sellersPremiumPlanSecondAdvantage),
            ResourceStringDesc(StringResources.sellersPremiumPlanThirdAdvantage),
        ),
    )
