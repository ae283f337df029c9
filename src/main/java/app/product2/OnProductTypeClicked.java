/*
 * Event carrying the chosen ProductType, which must be non-null.
 */
package app.product2;

import app.measure.ProductType;
import kotlin.jvm.internal.Intrinsics;

public final class OnProductTypeClicked implements ProductEvent {

    public final ProductType productType;

    public OnProductTypeClicked(ProductType producttype) {
        Intrinsics.checkNotNullParameter(producttype, "productType");
        productType = producttype;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnProductTypeClicked))
                return false;
            else
            if(productType != ((OnProductTypeClicked)obj).productType)
                return false;
        return true;
    }

    public final int hashCode() {
        return productType.hashCode();
    }

    public final String toString() {
        return "OnProductTypeClicked(productType=" + productType + ")";
    }
}
