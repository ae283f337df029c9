/*
 * Wraps an optional AccessibilityDelegateCompat: every override forwards to the delegate when one
 * is set and otherwise falls back to default behaviour. Node info initialization adds one step on
 * top: after the delegate or the fallback has filled the node, the stored Function2 is invoked
 * with the view and the node, so it can add to or override what they wrote. The void methods mark
 * a forwarded call with Unit.INSTANCE and treat a null result as "no delegate", while the boolean
 * methods pick a branch directly and return its value.
 */
package ui.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import a4.AccessibilityDelegateCompat;

import ay.Function2;

import b4.AccessibilityNodeInfoCompat;

import no.AccessibilityNodeProviderCompat;

import nx.Unit;

import app.ui8.ContentLambda;

public final class DelegatingAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final Function2 nodeInfoInitializer;
    public final AccessibilityDelegateCompat delegate;

    /**
     * The ContentLambda is stored as the Function2 that runs at the end of every
     * onInitializeAccessibilityNodeInfo call.
     */
    public DelegatingAccessibilityDelegate(AccessibilityDelegateCompat delegate, ContentLambda content) {
        this.delegate = delegate;
        this.nodeInfoInitializer = content;
    }

    @Override  // a4.AccessibilityDelegateCompat
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        AccessibilityDelegateCompat delegate = this.delegate;
        return delegate == null ? super.dispatchPopulateAccessibilityEvent(view, event) : delegate.dispatchPopulateAccessibilityEvent(view, event);
    }

    @Override  // a4.AccessibilityDelegateCompat
    public final AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View view) {
        // Unlike the other methods, the superclass is also used when a delegate exists but returns
        // a null provider.
        AccessibilityDelegateCompat delegate = this.delegate;
        AccessibilityNodeProviderCompat provider = delegate == null ? null : delegate.getAccessibilityNodeProvider(view);
        return provider == null ? super.getAccessibilityNodeProvider(view) : provider;
    }

    @Override  // a4.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        // result stays null only when there is no delegate, which is the one case that reaches the
        // superclass.
        AccessibilityDelegateCompat delegate = this.delegate;
        Unit result;
        if (delegate == null) {
            result = null;
        }
        else {
            delegate.onInitializeAccessibilityEvent(view, event);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            super.onInitializeAccessibilityEvent(view, event);
        }
    }

    @Override  // a4.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        AccessibilityDelegateCompat delegate = this.delegate;
        Unit result;
        if (delegate == null) {
            result = null;
        }
        else {
            delegate.onInitializeAccessibilityNodeInfo(view, info);
            result = Unit.INSTANCE;
        }
        // This fallback skips super and calls a directly, passing the AccessibilityNodeInfo taken
        // from info.a.
        if (result == null) {
            // let the platform delegate fill in the wrapped node info
            AccessibilityNodeInfo nodeInfo = info.a;
            a.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        }
        // Runs after either branch, so the initializer always sees a node that is already
        // populated, and its changes win.
        this.nodeInfoInitializer.invoke(view, info);
    }

    @Override  // a4.AccessibilityDelegateCompat
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        AccessibilityDelegateCompat delegate = this.delegate;
        Unit result;
        if (delegate == null) {
            result = null;
        }
        else {
            delegate.onPopulateAccessibilityEvent(view, event);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            super.onPopulateAccessibilityEvent(view, event);
        }
    }

    @Override  // a4.AccessibilityDelegateCompat
    public final boolean onRequestSendAccessibilityEvent(ViewGroup group, View view, AccessibilityEvent event) {
        // Returns the chosen branch's answer, so a delegate can stop the event from being sent by
        // returning false.
        AccessibilityDelegateCompat delegate = this.delegate;
        return delegate == null ? super.onRequestSendAccessibilityEvent(group, view, event) : delegate.onRequestSendAccessibilityEvent(group, view, event);
    }

    @Override  // a4.AccessibilityDelegateCompat
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        // When a delegate exists, its result alone decides whether the action counts as handled;
        // super is not consulted.
        AccessibilityDelegateCompat delegate = this.delegate;
        return delegate == null ? super.performAccessibilityAction(view, action, arguments) : delegate.performAccessibilityAction(view, action, arguments);
    }

    @Override  // a4.AccessibilityDelegateCompat
    public final void sendAccessibilityEvent(View view, int eventType) {
        // Follows the same Unit-marker pattern: the superclass sends the event only when no
        // delegate is set.
        AccessibilityDelegateCompat delegate = this.delegate;
        Unit result;
        if (delegate == null) {
            result = null;
        }
        else {
            delegate.sendAccessibilityEvent(view, eventType);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            super.sendAccessibilityEvent(view, eventType);
        }
    }

    @Override  // a4.AccessibilityDelegateCompat
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent event) {
        AccessibilityDelegateCompat delegate = this.delegate;
        Unit result;
        if (delegate == null) {
            result = null;
        }
        else {
            delegate.sendAccessibilityEventUnchecked(view, event);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            super.sendAccessibilityEventUnchecked(view, event);
        }
    }
}
