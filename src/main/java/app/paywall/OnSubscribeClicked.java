/*
 * Wraps a non-null product id; two instances are equal exactly when their ids are equal, and
 * hashCode and toString use that id alone.
 */
package app.paywall;

import kotlin.jvm.internal.Intrinsics;

/** When a subscribe is clicked on pay wall screen. */
public final class OnSubscribeClicked implements PaywallAction
{
    public final String productId;

    public OnSubscribeClicked(final String productId)
    {
        // Rejecting null here keeps the direct productId.hashCode() call below from throwing.
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.productId = productId;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (!(o instanceof OnSubscribeClicked)) return false;

        OnSubscribeClicked that = (OnSubscribeClicked)o;

        if (!Intrinsics.areEqual(this.productId, that.productId)) return false;

        return true;
    }

    @Override
    public final int hashCode()
    {
        return productId.hashCode();
    }

    @Override
    public final String toString()
    {
        return new StringBuilder("OnSubscribeClicked(productId=").append(productId).append(')').toString();
    }
}
