/*
 * RelativeLayout subclass whose only constructor is protected and passes a null Context.
 */
package views;

import android.widget.RelativeLayout;

public final class RelativeContainerLayout extends RelativeLayout {
    protected RelativeContainerLayout() {
        super(null);
    }
}
