@file:JvmName("ProductMapping")

package mapping

import app.subscription.Subscription
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.products.QSubscriptionPeriod
import kotlinx.collections.immutable.persistentListOf

/**
 * The paywall's card of a store product under [productId]. A yearly product gets period 1 and any
 * other 2 (monthly), as the paywall's billing toggle reads them. The app has no
 * texts for the plan's features, so the list is empty.
 */
fun toPurchaseProduct(product: QProduct, productId: String, hasTrialPeriod: Boolean): Subscription =
    Subscription(
        productId,
        product.prettyPrice,
        if (product.subscriptionPeriod?.unit == QSubscriptionPeriod.Unit.Year) 1 else 2,
        hasTrialPeriod,
        persistentListOf<Any>(),
    )
