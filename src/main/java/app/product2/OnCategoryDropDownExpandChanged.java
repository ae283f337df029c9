/*
 * Event reporting whether the category drop-down is expanded; equal events hold the same flag.
 */
package app.product2;

public final class OnCategoryDropDownExpandChanged implements ProductEvent {
    public final boolean expanded;

    public OnCategoryDropDownExpandChanged(boolean flag) {
        expanded = flag;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnCategoryDropDownExpandChanged))
                return false;
            else
            if(expanded != ((OnCategoryDropDownExpandChanged)obj).expanded)
                return false;
        return true;
    }

    public final int hashCode() {
        // Hash is 1 for expanded and 0 for collapsed, one value for each of the two states.
        boolean flag = expanded;
        int i;
        if(flag)
            i = 1;
        else
            i = 0;
        return i;
    }

    public final String toString() {
        return "OnCategoryDropDownExpandChanged(expanded=" + expanded + ")";
    }
}
