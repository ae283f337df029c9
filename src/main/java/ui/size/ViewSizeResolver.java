/*
 * Works out a Size2 for a View from its layout params or, failing that, from its measured size,
 * optionally minus padding. resolveSize returns that size at once when both sides are known.
 * Otherwise it registers a PreDrawWaiter on the view's tree observer, which measures again before
 * each draw and completes the wait as soon as a size appears.
 */
package ui.size;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.render.MultiLambda2;

import app.loader.m_2;

import app.util.k9_2;
import app.util.xa_2;

import x00.k_2;

public final class ViewSizeResolver implements SizeResolver {
    /**
     * When true, horizontal padding is taken off the width and vertical padding off the height.
     */
    public final boolean subtractPadding;
    public final View view;

    public ViewSizeResolver(View view, boolean subtractPadding) {
        this.view = view;
        this.subtractPadding = subtractPadding;
    }

    private final Size2 measure() {
        k9_2 widthDimension;
        k9_2 pixelWidth;
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        // With no layout params the width counts as -1, which is never positive after padding, so
        // the measured width is used.
        int layoutWidth = layoutParams != null ? layoutParams.width : -1;
        int width = this.view.getWidth();
        // Holds left plus right padding, or 0 when padding is not subtracted.
        int paddingLeft = this.subtractPadding ? this.view.getPaddingLeft() + this.view.getPaddingRight() : 0;
        // -2 is WRAP_CONTENT
        if (layoutWidth == -2) {
            widthDimension = UndefinedDimension.UNDEFINED;
        } else {
            // For example, a 300 px layout width with 20 px padding on each side gives 260;
            // MATCH_PARENT (-1) gives a negative value and falls through to the measured width.
            int paddedLayoutWidth = layoutWidth - paddingLeft;
            if (paddedLayoutWidth > 0) {
                pixelWidth = new PxDimension(paddedLayoutWidth);
            } else {
                int paddedWidth = width - paddingLeft;
                pixelWidth = paddedWidth > 0 ? new PxDimension(paddedWidth) : null;
            }
            widthDimension = pixelWidth;
            if (pixelWidth == null) {
                // A width that is neither wrap content nor positive makes the whole measure fail,
                // so resolveSize waits for a pre-draw.
                return null;
            }
        }
        ViewGroup.LayoutParams layoutParams2 = this.view.getLayoutParams();
        int layoutHeight = -1;
        if (layoutParams2 != null) {
            layoutHeight = layoutParams2.height;
        }
        int height = this.view.getHeight();
        int paddingTop = this.subtractPadding ? this.view.getPaddingTop() + this.view.getPaddingBottom() : 0;
        if (layoutHeight == -2) {
            return new Size2(widthDimension, UndefinedDimension.UNDEFINED);
        }
        int paddedLayoutHeight = layoutHeight - paddingTop;
        if (paddedLayoutHeight > 0) {
            return new Size2(widthDimension, new PxDimension(paddedLayoutHeight));
        }
        int paddedHeight = height - paddingTop;
        if (paddedHeight > 0) {
            return new Size2(widthDimension, new PxDimension(paddedHeight));
        }
        // Height follows the same order as width: wrap content gives undefined, then the layout
        // height is tried, then the measured height, and otherwise the result is null.
        return null;
    }

    public static Size2 measureOf(ViewSizeResolver viewSizeResolver) {
        return viewSizeResolver.measure();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ViewSizeResolver) {
            ViewSizeResolver viewSizeResolver = (ViewSizeResolver) obj;
            if (xv.a_2.f(this.view, viewSizeResolver.view) && this.subtractPadding == viewSizeResolver.subtractPadding) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return (this.view.hashCode() * 31) + Boolean.hashCode(this.subtractPadding);
    }

    @Override
    public Object resolveSize(m_2 continuation) {
        Object suspended;
        Object measure = measure();
        if (measure == null) {
            // The PreDrawWaiter created below gets this same cancellable, and its resumeWith hands
            // over the size once a pre-draw finds one.
            k_2 cancellable = new k_2(1, xa_2.s(continuation));
            cancellable.s();
            ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
            PreDrawWaiter listener = new PreDrawWaiter(this, viewTreeObserver, cancellable);
            viewTreeObserver.addOnPreDrawListener(listener);
            cancellable.J(new MultiLambda2(this, viewTreeObserver, listener, 22));
            Object result = cancellable.p();
            suspended = sx.a_2.COROUTINE_SUSPENDED;
            return result;
        }
        return measure;
    }
}
