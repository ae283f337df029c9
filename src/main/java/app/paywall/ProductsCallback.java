/*
 * Handles the product map fetched from Qonversion. On error it clears the loading flag in the view
 * model's state. On success it stores the full map on the view model, keeps only products whose
 * keys appear in SellersCountRanges.sellersRanges, requests trial/intro eligibility for those, and
 * then starts an entitlement check. EligibilityCallback later receives the same filtered map and
 * builds the subscription list from it.
 */
package app.paywall;

import com.qonversion.android.sdk.Qonversion;
import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.dto.products.QProduct;
import com.qonversion.android.sdk.listeners.QonversionProductsCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.purchase.PurchaseCallback;

import app.entitlement.SellersCountRanges;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProductsCallback implements QonversionProductsCallback
{
    public final ProductsViewModel viewModel;

    public ProductsCallback(final ProductsViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(final QonversionError error)
    {
        Intrinsics.checkNotNullParameter(error, "error");
        final ProductsViewModel viewModel = this.viewModel;

        MutableStateFlow<SubscriptionState> state = viewModel.state;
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
    public final void onSuccess(final Map product)
    {
        Intrinsics.checkNotNullParameter(product, "products");
        final ProductsViewModel viewModel = this.viewModel;

        // The unfiltered map is stored here, while only the filtered copy goes to the eligibility
        // check.
        viewModel.products = product;
        LinkedHashMap<String, QProduct> map = new LinkedHashMap<>();

        for (Map.Entry<String, QProduct> next : ((Iterable<Map.Entry<String, QProduct>>)product.entrySet())) {
            // Only known plan ids pass, and LinkedHashMap keeps the fetched order.
            if (SellersCountRanges.sellersRanges.containsKey(next.getKey())) {
                map.put(next.getKey(), next.getValue());
            }
        }

        final Qonversion sharedInstance = Qonversion.Companion.getSharedInstance();
        // Eligibility is requested by each product's Qonversion ID, not by the map key.
        final ArrayList<String> productIds = new ArrayList<>(map.size());
        for (Map.Entry<String, QProduct> entry : map.entrySet()) {
            productIds.add(entry.getValue().getQonversionID());
        }
        sharedInstance.checkTrialIntroEligibility(productIds, new EligibilityCallback(viewModel, map));

        // Issued right after the eligibility request, not from its callback.
        Qonversion.Companion.getSharedInstance().checkEntitlements(new PurchaseCallback(viewModel, 2));
    }
}
