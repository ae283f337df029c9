/*
 * Plain holder for one View, created by ViewAttachListener.acquireHolder.
 */
package image.target;

import android.view.View;

public final class ViewHolder {

    public final View view;

    public ViewHolder(View view) {
        this.view = view;
    }
}
