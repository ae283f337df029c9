/*
 * Resolves a square size from the display metrics of its Context without suspending; equality and
 * hashCode follow the Context.
 */
package ui.size;

import android.content.Context;
import android.util.DisplayMetrics;

import app.loader.m_2;

public final class ContextSizeResolver implements SizeResolver {
    public final Context context;

    public ContextSizeResolver(Context context) {
        this.context = context;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextSizeResolver) || !xv.a_2.f(this.context, ((ContextSizeResolver) obj).context)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.context.hashCode();
    }

    @Override
    public Object resolveSize(m_2 continuation) {
        Object obj;
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // Both sides use the longer screen edge: for example, 1080 by 2400 pixels gives 2400 by
        // 2400. A zero result would make PxDimension throw.
        int max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        PxDimension pxDimension = new PxDimension(max);
        obj = new Size2(pxDimension, pxDimension);
        return obj;
    }
}
