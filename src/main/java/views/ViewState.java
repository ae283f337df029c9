/*
 * Mutable bookkeeping for one child view: the child, its index, a dependency count and flags,
 * sorting and traversal markers, and a draw flag. The no-argument constructor sets the count to -1
 * and flags to 1, the ii1 one sets only the child, leaving Java defaults of 0 and false, and the
 * copy constructor copies every field.
 */
package views;

import childview.ChildView;

import com.google.android.gms.internal.ads.ii1;

public final class ViewState {
    public Object childView;
    public int childViewIndex;
    public int dependencyCount;
    public int dependencyFlags;
    public boolean dependencySorted;
    public boolean dependencyTraversed;
    public boolean needsDraw;

    public ViewState() {
        this.needsDraw = false;
        this.dependencyCount = -1;
        this.childViewIndex = 0;
        this.dependencySorted = false;
        this.dependencyFlags = 1;
        this.dependencyTraversed = false;
    }

    public final void addDependencies(int count) {
        // needsDraw ends true only when the OR of its old value and count equals 1: false with
        // count 1 gives true, while true with count 2 gives 3 and so false.
        this.needsDraw = ((this.needsDraw ? 1 : 0) | count) == 1;
        this.dependencyCount += count;
    }

    public ViewState(ii1 childView) {
        this.childView = childView;
    }

    public ViewState(ViewState viewState) {
        this.needsDraw = viewState.needsDraw;
        this.dependencyCount = viewState.dependencyCount;
        this.childViewIndex = viewState.childViewIndex;
        this.dependencySorted = viewState.dependencySorted;
        this.dependencyFlags = viewState.dependencyFlags;
        this.dependencyTraversed = viewState.dependencyTraversed;
        // The cast throws ClassCastException unless the source's child is a ChildView.
        this.childView = (ChildView) viewState.childView;
    }
}
