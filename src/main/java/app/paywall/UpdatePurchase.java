/*
 * Command holding the product to switch to and the product it replaces; two commands are equal
 * only when both positions match, so a swapped pair is a different command.
 */
package app.paywall;

import com.qonversion.android.sdk.dto.products.QProduct;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatePurchase implements PaywallCommand
{
    public final QProduct newProduct;
    public final QProduct oldProduct;

    public UpdatePurchase(final QProduct newProduct, final QProduct oldProduct)
    {
        this.newProduct = newProduct;
        this.oldProduct = oldProduct;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (!(o instanceof UpdatePurchase)) return false;

        UpdatePurchase that = (UpdatePurchase)o;

        if (!Intrinsics.areEqual(this.newProduct, that.newProduct)) return false;
        if (!Intrinsics.areEqual(this.oldProduct, that.oldProduct)) return false;

        return true;
    }

    @Override
    public final int hashCode()
    {
        // Both products are dereferenced, so hashCode needs both non-null. The first is multiplied
        // by 31, so swapping the two products usually changes the hash as well.
        int result = newProduct.hashCode();
        result = 31 * result + oldProduct.hashCode();
        return result;
    }

    @Override
    public final String toString()
    {
        return "UpdatePurchase(newProduct=" + newProduct + ", oldProduct=" + oldProduct + ')';
    }
}
