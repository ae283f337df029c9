/*
 * Command carrying one QProduct to buy; equality, hash and text all derive from that product.
 */
package app.paywall;

import com.qonversion.android.sdk.dto.products.QProduct;

import kotlin.jvm.internal.Intrinsics;

public final class MakePurchase implements PaywallCommand
{
    public final QProduct product;

    public MakePurchase(final QProduct product)
    {
        this.product = product;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (!(o instanceof MakePurchase)) return false;

        MakePurchase that = (MakePurchase)o;

        if (!Intrinsics.areEqual(this.product, that.product)) return false;

        return true;
    }

    @Override
    public final int hashCode()
    {
        // hashCode needs a non-null product, while equals accepts null products and treats two of
        // them as equal.
        return product.hashCode();
    }

    @Override
    public final String toString()
    {
        return "MakePurchase(product=" + product + ')';
    }
}
