/*
 * Event carrying the new discount-prohibited checkbox state; two events are equal when the flag
 * matches.
 */
package app.product2;

public final class OnDiscountProhibitedChanged implements ProductEvent {
    public final boolean checked;

    public OnDiscountProhibitedChanged(boolean flag) {
        checked = flag;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnDiscountProhibitedChanged))
                return false;
            else
            if(checked != ((OnDiscountProhibitedChanged)obj).checked)
                return false;
        return true;
    }

    public final int hashCode() {
        // Maps true to 1 and false to 0, so equal flags give equal hashes.
        boolean flag = checked;
        int i;
        if(flag)
            i = 1;
        else
            i = 0;
        return i;
    }

    public final String toString() {
        return "OnDiscountProhibitedChanged(checked=" + checked + ")";
    }
}
