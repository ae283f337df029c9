/*
 * Pre-draw listener that ViewSizeResolver registers while it waits for its view to get a size. On
 * each pre-draw it measures again. Once a size exists, it removes itself from the observer and
 * resumes the waiting continuation with that size, guarded by resumed so this happens at most
 * once.
 */
package ui.size;

import android.view.ViewTreeObserver;

import x00.k_2;

public final class PreDrawWaiter implements ViewTreeObserver.OnPreDrawListener {
    public boolean resumed;
    public final ViewSizeResolver owner;
    public final ViewTreeObserver observer;
    public final x00.j_2 continuation;

    public PreDrawWaiter(ViewSizeResolver viewSizeResolver, ViewTreeObserver viewTreeObserver, k_2 continuation) {
        this.owner = viewSizeResolver;
        this.observer = viewTreeObserver;
        this.continuation = continuation;
    }

    @Override
    public boolean onPreDraw() {
        ViewSizeResolver viewSizeResolver = this.owner;
        Size2 measure = ViewSizeResolver.measureOf(viewSizeResolver);
        if (measure != null) {
            ViewTreeObserver viewTreeObserver = this.observer;
            // A ViewTreeObserver that is no longer alive throws when listeners are removed from
            // it, so the view's current observer is used instead.
            ViewTreeObserver viewTreeObserver2 = viewTreeObserver.isAlive() ? viewTreeObserver : null;
            if (viewTreeObserver2 == null) {
                viewTreeObserver2 = this.owner.view.getViewTreeObserver();
            }
            viewTreeObserver2.removeOnPreDrawListener(this);
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(measure);
            }
        }
        // Returning true lets the current frame draw whether or not a size was found.
        return true;
    }
}
