/*
 * One-shot layout listener with two modes chosen by the constructor: mode 0 re-renders a DivView's
 * state through a ViewRenderer, and mode 1 scales a bitmap to the view and applies render items
 * before handing it to a callback. The generic owner, payload, data and callback fields hold
 * different types per mode and are cast back in onLayoutChange, so they must match the constructor
 * that set the mode. Each mode removes the listener on its first call, so it runs once per
 * registration.
 */
package ui.view;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.List;

import ay.Function1;

import ev.ExpressionResolver;

import app.rules.BlurItem;
import app.rules.BlurParams;
import app.rules.DivData;
import app.rules.DivStateInfo;
import app.rules.MirrorItem;
import app.rules.RenderItem;

import app.util.AppUtils;
import app.util.CalendarUtils;

import app.factory.ImageFactory;

import xv.Intrinsics;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final Object data;
    public final Object callback;
    public final List items;
    public final View view;

    public LayoutChangeListener(DivView divView, DivData divData, ViewRenderer renderer, View view, DivStateInfo stateInfo, List items) {
        this.mode = 0;
        this.payload = divView;
        this.data = divData;
        this.owner = renderer;
        this.view = view;
        this.callback = stateInfo;
        this.items = items;
    }

    public LayoutChangeListener(Bitmap bitmap, View view, ImageFactory imageFactory, ExpressionResolver expressionResolver, List items, Function1 callback) {
        this.mode = 1;
        this.view = view;
        this.payload = bitmap;
        this.items = items;
        this.data = imageFactory;
        this.owner = expressionResolver;
        this.callback = callback;
    }

    @Override  // android.view.View$OnLayoutChangeListener
    public final void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int mode = this.mode;
        List items = this.items;
        Object callback = this.callback;
        Object owner = this.owner;
        Object payload = this.payload;
        Object data = this.data;
        View view = this.view;
        // Any mode other than 0 takes the bitmap path; the constructors only ever set 0 or 1.
        switch (mode) {
            case 0: {
                Intrinsics.m(changedView, "view");
                changedView.removeOnLayoutChangeListener(this);
                DivView divView = (DivView) payload;
                // render runs only when the view's current DivData passes the check against the
                // DivData captured at construction; the view leaves pendingViews either way.
                if (Intrinsics.f(divView.getDivData(), ((DivData) data))) {
                    ((ViewRenderer) owner).render(divView, view, ((DivStateInfo) callback), items);
                }
                ((ViewRenderer) owner).pendingViews.remove(view);
                return;
            }
            default: {
                Intrinsics.m(changedView, "view");
                changedView.removeOnLayoutChangeListener(this);
                Bitmap bitmap = (Bitmap) payload;
                // scale so that the bitmap covers the whole view
                float scale = Math.max(((float) view.getHeight()) / bitmap.getHeight(), ((float) view.getWidth()) / bitmap.getWidth());
                // For a 200x100 view and a 50x50 bitmap, the scale is max(100/50, 200/50) = 4,
                // giving 200x200. The int casts truncate fractional sizes, and false turns off
                // filtering.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, ((int) (bitmap.getWidth() * scale)), ((int) (scale * bitmap.getHeight())), false);
                Intrinsics.l(scaled, "createScaledBitmap(\n    …          false\n        )");
                // Items apply in list order, each transforming the result of the one before.
                // BlurItems always apply, MirrorItems only when AppUtils.isRtl(view) holds, and
                // other item types are skipped.
                for (Object item : items) {
                    RenderItem renderItem = (RenderItem) item;
                    if (renderItem instanceof BlurItem) {
                        BlurParams params = ((BlurItem) renderItem).params;
                        DisplayMetrics displayMetrics = changedView.getResources().getDisplayMetrics();
                        Intrinsics.l(displayMetrics, "it.resources.displayMetrics");
                        scaled = CalendarUtils.blurBitmap(scaled, params, ((ImageFactory) data), ((ExpressionResolver) owner), displayMetrics);
                        continue;
                    }
                    if (renderItem instanceof MirrorItem && AppUtils.isRtl(view)) {
                        scaled = CalendarUtils.mirrorBitmap(scaled);
                    }
                }
                ((Function1) callback).invoke(scaled);
                return;
            }
        }
    }
}
