/*
 * Event carrying a new category name for the category form. Equality, hashing and the
 * OnCategoryFormNameChanged text all rest on that one string, so two events with the same text
 * compare equal.
 */
package app.conversation;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryFormNameChanged implements CategoryFormEvent {
    public final String value;

    public CategoryFormNameChanged(String str) {
        // A null name throws here, so hashCode can call value.hashCode() without a null branch.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryFormNameChanged)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((CategoryFormNameChanged) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnCategoryFormNameChanged(value=").append(this.value).append(")").toString();
    }
}
