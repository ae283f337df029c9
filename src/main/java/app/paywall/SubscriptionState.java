/*
 * Immutable snapshot of paywall state: loading and billing-period flags, the available
 * subscriptions, the active subscription with its expiration, a nullable purchase outcome and a
 * network-error dialog flag. copy builds a new state where each field whose $mask bit is set is
 * taken from $this instead of the argument, so callers pass new values only for the fields they
 * change and set the bits for the rest. equals, hashCode and toString cover all seven fields.
 */
package app.paywall;

import androidx.annotation.Nullable;

import app.subscription.Subscription;

import kotlinx.datetime.Instant;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;

public final class SubscriptionState
{
    /** States whether data is loading. */
    public final boolean isLoading;
    /** States whether billed annually is toggled. */
    public final boolean payAnnually;
    /** List of all in-app available subscriptions to choose from. */
    public final ImmutableList subscriptions;
    /** User's active subscription. */
    public final Subscription activeSubscription;
    /** User's active subscription expiration date. */
    public final Instant expirationDate;
    /** States whether purchase was successful. */
    public final Boolean isPurchaseSuccessful;
    /** States whether network error dialog should be shown. */
    public final boolean showNetworkErrorDialog;

    /**
     * Only subscriptions is null-checked; activeSubscription, expirationDate and
     * isPurchaseSuccessful may be null, and the two boolean flags cannot be.
     */
    public SubscriptionState(final boolean isLoading,
                             final boolean payAnnually,
                             final ImmutableList subscriptions,
                             @Nullable final Subscription activeSubscription,
                             @Nullable final Instant expirationDate,
                             @Nullable final Boolean isPurchaseSuccessful,
                             final boolean showNetworkErrorDialog)
    {
        Intrinsics.checkNotNullParameter(subscriptions, "subscriptions");
        this.isLoading = isLoading;
        this.payAnnually = payAnnually;
        this.subscriptions = subscriptions;
        this.activeSubscription = activeSubscription;
        this.expirationDate = expirationDate;
        this.isPurchaseSuccessful = isPurchaseSuccessful;
        this.showNetworkErrorDialog = showNetworkErrorDialog;
    }

    /**
     * Bits run 0x1 for isLoading through 0x40 for showNetworkErrorDialog in parameter order, and
     * higher bits are ignored. Example: mask 126 sets 0x2 to 0x40, so only isLoading comes from
     * the argument; mask 122 also clears 0x4, so subscriptions comes from the argument too.
     */
    public static SubscriptionState copy(final SubscriptionState $this, final boolean isLoading, final boolean payAnnually, final PersistentList subscriptions, final Subscription activeSubscription, final Instant expirationDate, final Boolean isPurchaseSuccessful, final boolean showNetworkErrorDialog, final int $mask)
    {
        boolean isLoading2;
        if (($mask & 0x1) != 0x0) {
            isLoading2 = $this.isLoading;
        } else {
            isLoading2 = isLoading;
        }

        boolean payAnnually2;
        if (($mask & 0x2) != 0x0) {
            payAnnually2 = $this.payAnnually;
        } else {
            payAnnually2 = payAnnually;
        }

        final ImmutableList subscriptions2;
        if (($mask & 0x4) != 0x0) {
            subscriptions2 = $this.subscriptions;
        } else {
            subscriptions2 = subscriptions;
        }

        final Subscription activeSubscription2;
        if (($mask & 0x8) != 0x0) {
            activeSubscription2 = $this.activeSubscription;
        } else {
            activeSubscription2 = activeSubscription;
        }

        final Instant expirationDate2;
        if (($mask & 0x10) != 0x0) {
            expirationDate2 = $this.expirationDate;
        } else {
            expirationDate2 = expirationDate;
        }

        final Boolean isPurchaseSuccessful2;
        if (($mask & 0x20) != 0x0) {
            isPurchaseSuccessful2 = $this.isPurchaseSuccessful;
        } else {
            isPurchaseSuccessful2 = isPurchaseSuccessful;
        }

        boolean showNetworkErrorDialog2;
        if (($mask & 0x40) != 0x0) {
            showNetworkErrorDialog2 = $this.showNetworkErrorDialog;
        } else {
            showNetworkErrorDialog2 = showNetworkErrorDialog;
        }

        // Checked after merging, so a null subscriptions argument passes when bit 0x4 is set and
        // throws when it is clear.
        Intrinsics.checkNotNullParameter(subscriptions2, "subscriptions");

        return new SubscriptionState(isLoading2, payAnnually2, subscriptions2, activeSubscription2, expirationDate2, isPurchaseSuccessful2, showNetworkErrorDialog2);
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (!(o instanceof SubscriptionState)) return false;

        SubscriptionState that = (SubscriptionState)o;

        if (this.isLoading != that.isLoading) return false;
        if (this.payAnnually != that.payAnnually) return false;
        // Intrinsics.areEqual compares the lists with equals, so two states with equal contents
        // match even when the list objects differ.
        if (!Intrinsics.areEqual(this.subscriptions, that.subscriptions)) return false;
        if (!Intrinsics.areEqual(this.activeSubscription, that.activeSubscription)) return false;
        if (!Intrinsics.areEqual(this.expirationDate, that.expirationDate)) return false;
        if (!Intrinsics.areEqual(this.isPurchaseSuccessful, that.isPurchaseSuccessful)) return false;
        if (this.showNetworkErrorDialog != that.showNetworkErrorDialog) return false;

        return true;
    }

    @Override
    public final int hashCode()
    {
        // Booleans hash as 1 or 0. Example: isLoading true and payAnnually false give 31 after two
        // steps.
        int result = isLoading ? 1 : 0;
        result = 31 * result + (payAnnually ? 1 : 0);
        // subscriptions is never null, so it is hashed without a null guard, unlike the three
        // nullable fields.
        result = 31 * result + subscriptions.hashCode();
        result = 31 * result + (activeSubscription == null ? 0 : activeSubscription.hashCode());
        result = 31 * result + (expirationDate == null ? 0 : expirationDate.hashCode());
        result = 31 * result + (isPurchaseSuccessful == null ? 0 : isPurchaseSuccessful.hashCode());
        result = 31 * result + (showNetworkErrorDialog ? 1 : 0);
        return result;
    }

    @Override
    public final String toString()
    {
        return "SubscriptionState(isLoading=" + isLoading + ", payAnnually=" + payAnnually + ", subscriptions=" + subscriptions + ", activeSubscription=" + activeSubscription + ", expirationDate=" + expirationDate + ", isPurchaseSuccessful=" + isPurchaseSuccessful + ", showNetworkErrorDialog=" + showNetworkErrorDialog + ')';
    }
}
