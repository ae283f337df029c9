/*
 * Receives the Qonversion product list requested by SellersViewModel and writes the results back
 * into that view model. On error it rewrites the state with only the loading flag cleared. On
 * success it stores the product map and builds one ProductItem for each sellers range whose
 * product is present. It then preselects the first item and starts an entitlement check, which
 * raises loading again.
 */
package app.sync3;

import app.entitlement.ProductItem;
import app.entitlement.SellersCountRanges;

import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.dto.products.QProduct;
import com.qonversion.android.sdk.listeners.QonversionProductsCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.CollectionsKt;

public final class ProductsCallback implements QonversionProductsCallback {
    public final SellersViewModel viewModel;

    public ProductsCallback(SellersViewModel sellersViewModel) {
        this.viewModel = sellersViewModel;
    }

    @Override
    public final void onError(QonversionError qonversionError) {
        Intrinsics.checkNotNullParameter(qonversionError, "error");
        MutableStateFlow mutableState = this.viewModel.state;
        Object value;
        do {
            // Compare-and-set loop: if another writer changes the state between the read and the
            // write, the copy is rebuilt from the fresh value, so no update is lost; mask 126
            // replaces only the loading flag.
            value = mutableState.getValue();
        } while (!mutableState.compareAndSet(value, SellersSubscriptionState.copy$default((SellersSubscriptionState) value, false, null, false, null, null, 0.0f, null, 126)));
    }

    @Override
    public final void onSuccess(Map<String, QProduct> map) {
        Intrinsics.checkNotNullParameter(map, "products");
        this.viewModel.productsById = map;
        // Items follow the iteration order of sellersRanges, so which item becomes the first
        // selection depends on that map's order; range keys with no loaded product are skipped.
        Map tiers = SellersCountRanges.sellersRanges;
        ArrayList arrayList = new ArrayList();
        Iterator it2 = tiers.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            String str = (String) entry.getKey();
            IntRange range = (IntRange) entry.getValue();
            QProduct qProduct = map.get(str);
            ProductItem productItem = qProduct != null ? new ProductItem(str, range, qProduct.getPrettyPrice()) : null;
            if (productItem != null) {
                arrayList.add(productItem);
            }
        }
        // Assigned before the state update because firstOrNull below reads this list, and slider
        // lookups and purchases use it later.
        this.viewModel.subscriptionItems = arrayList;
        MutableStateFlow mutableState;
        Object value;
        do {
            mutableState = this.viewModel.state;
            value = mutableState.getValue();
        } while (!mutableState.compareAndSet(value, SellersSubscriptionState.copy$default((SellersSubscriptionState) value, false, null, false, null, null, 0.0f, (ProductItem) CollectionsKt.firstOrNull(this.viewModel.subscriptionItems), 63)));
        // Mask 63 above replaces only selectedSubscription, keeping the loading flag; this
        // entitlement check is what sets it to true again.
        this.viewModel.checkEntitlements2();
    }
}
