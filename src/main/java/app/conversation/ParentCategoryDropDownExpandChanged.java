/*
 * Event reporting whether the parent-category dropdown is now expanded; equality compares only
 * that flag.
 */
package app.conversation;

public final class ParentCategoryDropDownExpandChanged implements CategoryFormEvent {
    public final boolean expanded;

    public ParentCategoryDropDownExpandChanged(boolean z) {
        this.expanded = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParentCategoryDropDownExpandChanged)) {
            return false;
        }
        return this.expanded == ((ParentCategoryDropDownExpandChanged) obj).expanded;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false; the early return and the final expression give
        // the same mapping. This matches the boolean encoding in CategoryFormState.hashCode.
        boolean z = this.expanded;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "OnParentCategoryDropDownExpandChanged(expanded=" + this.expanded + ")";
    }
}
