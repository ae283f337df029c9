/*
 * Pairs an int tag with a WeakReference, so holding it does not keep the referent reachable.
 */
package ui.view;

import java.lang.ref.WeakReference;

public final class WeakTagHolder {
    public final int tag;
    public final WeakReference viewRef;

    public WeakTagHolder(WeakReference viewRef, int tag) {
        this.viewRef = viewRef;
        this.tag = tag;
    }
}
