/*
 * Receives intro-eligibility results for a filtered set of products and writes them into the view
 * model's SubscriptionState flow. On success it maps each stored product, in the map's order, to a
 * subscription product flagged eligible only when its status is Eligible, then stores that list
 * and clears the loading flag; on error it only clears loading. Both paths update the flow with a
 * compareAndSet retry loop, so an update made by another writer between read and write is not
 * overwritten.
 */
package app.paywall;

import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.dto.eligibility.QEligibility;
import com.qonversion.android.sdk.dto.eligibility.QIntroEligibilityStatus;
import com.qonversion.android.sdk.dto.products.QProduct;
import com.qonversion.android.sdk.listeners.QonversionEligibilityCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import mapping.ProductMapping;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

public final class EligibilityCallback implements QonversionEligibilityCallback
{
    public final ProductsViewModel viewModel;
    /**
     * Filled from a LinkedHashMap, so the subscription list follows insertion order.
     */
    public final Map<String, QProduct> products;

    public EligibilityCallback(final ProductsViewModel viewModel, final LinkedHashMap<String, QProduct> products)
    {
        this.viewModel = viewModel;
        this.products = products;
    }

    @Override
    public final void onError(final QonversionError error)
    {
        Intrinsics.checkNotNullParameter(error, "error");
        final ProductsViewModel viewModel = this.viewModel;

        MutableStateFlow<SubscriptionState> state = viewModel.state;
        // The outer loop always ends after one pass; the inner do-while retries until
        // compareAndSet succeeds.
        while (true) {
            SubscriptionState value;
            SubscriptionState copy;
            do {
                value = state.getValue();
                SubscriptionState it = value;
                // Mask 126 keeps every field but isLoading, which becomes false.
                copy = SubscriptionState.copy(it, false, false, null, null, null, null, false, 126);
            }
            while (!state.compareAndSet(value, copy));
            break;
        }
    }

    @Override
    public final void onSuccess(final Map map)
    {
        Intrinsics.checkNotNullParameter(map, "eligibilities");
        final ProductsViewModel viewModel = this.viewModel;

        MutableStateFlow<SubscriptionState> state = viewModel.state;
        while (true) {
            SubscriptionState value;
            ArrayList list;
            SubscriptionState it;
            PersistentList unmodifiable;
            SubscriptionState copy;
            do {
                value = state.getValue();
                it = value;
                // The list is rebuilt on every retry, so a failed compareAndSet costs one full
                // pass over the products.
                list = new ArrayList(products.size());

                for (Map.Entry<String, QProduct> entry : products.entrySet())
                {
                    final String productId = entry.getKey();
                    final QProduct product = entry.getValue();
                    final QEligibility qEligibility = (QEligibility)map.get(productId);

                    // A product missing from the results map, or present with any other status, is
                    // marked not eligible.
                    list.add(ProductMapping.toSubscriptionProduct(product, productId, (qEligibility != null ? qEligibility.getStatus() : null) == QIntroEligibilityStatus.Eligible));
                }

                unmodifiable = ExtensionsKt.toPersistentList(list);
                // Mask 122 takes isLoading (false) and the new subscriptions list from the
                // arguments and keeps the other five fields from the current state.
                copy = SubscriptionState.copy(it, false, false, unmodifiable, null, null, null, false, 122);
            }
            while (!state.compareAndSet(value, copy));
            break;
        }
    }
}
