/*
 * Tracks one View's attach state for the ViewTargetRequestDelegate stored in requestDelegate.
 * Attaching with a delegate present sets isAttached and starts work built from the delegate's
 * loader and request. Detaching runs the delegate teardown steps but keeps the reference;
 * DetachCoroutine repeats those steps and clears it. acquireHolder reads isAttached to decide
 * whether the existing ViewHolder may be handed out again.
 */
package image.target;

import android.os.Looper;
import android.view.View;

import coil.request.ViewTargetRequestDelegate;
import coil.target.GenericViewTarget;

import app.loader.j_2;
import app.loader.p_2;

import app.util.xa_2;

import x00.m1_2;
import x00.u1_2;

import x6.e_2;

import xv.Intrinsics;

public final class ViewAttachListener implements android.view.View.OnAttachStateChangeListener {

    public final View view;

    public ViewHolder holder;

    public u1_2 job;

    public boolean isAttached;

    public ViewTargetRequestDelegate requestDelegate;

    public ViewAttachListener(View view) {
        this.view = view;
    }

    // Reuses the current holder once after a re-attach on the main thread, otherwise cancels the pending job and creates a new one.
    public final synchronized ViewHolder acquireHolder() {
        ViewHolder viewHolder;
        viewHolder = this.holder;
        // All three conditions must hold; off the main thread, or with no earlier holder, a new
        // holder is always made.
        if (viewHolder != null && Intrinsics.f(Looper.myLooper(), Looper.getMainLooper()) && this.isAttached) {
            // isAttached is cleared so that only the first call after an attach reuses the holder;
            // it is set again only by onViewAttachedToWindow.
            this.isAttached = false;
        } else {
            m1_2 m1_2Var = this.job;
            if (m1_2Var != null) {
                m1_2Var.b(null);
            }
            this.job = null;
            viewHolder = new ViewHolder(this.view);
            this.holder = viewHolder;
        }
        return viewHolder;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        ViewTargetRequestDelegate requestDelegate = this.requestDelegate;
        // Without a delegate the attach is ignored and isAttached stays unchanged, so
        // acquireHolder will not reuse the holder because of it.
        if (requestDelegate == null) {
            return;
        }
        this.isAttached = true;
        // The cast requires the delegate's b field to hold a p_2; any other type throws
        // ClassCastException.
        p_2 imageLoader = (p_2) requestDelegate.b;
        ImageRequest imageRequest;
        xa_2.f(imageLoader.i, null, new j_2(imageLoader, imageRequest = requestDelegate.c, null), 3);
        v6.a_2 target = imageRequest.c;
        if (target instanceof GenericViewTarget) {
            e_2.c(((GenericViewTarget) target).h()).a();
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        ViewTargetRequestDelegate viewTargetRequestDelegate = this.requestDelegate;
        if (viewTargetRequestDelegate != null) {
            viewTargetRequestDelegate.f.b(null);
            GenericViewTarget genericViewTarget = viewTargetRequestDelegate.d;
            boolean z = genericViewTarget instanceof androidx.lifecycle.s_2;
            androidx.lifecycle.o_2 lifecycle = viewTargetRequestDelegate.e;
            if (z) {
                lifecycle.c(genericViewTarget);
            }
            lifecycle.c(viewTargetRequestDelegate);
        }
    }
}
