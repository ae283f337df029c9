/*
 * Event carrying the category chosen as parent in the form. Equality, hash and text all delegate
 * to the Category's own equals, hashCode and toString.
 */
package app.conversation;

import categories.Category;
import kotlin.jvm.internal.Intrinsics;

public final class ParentCategorySelected implements CategoryFormEvent {
    public final Category category;

    public ParentCategorySelected(Category category) {
        // A null category throws here, so the final field is always set and hashCode needs no null
        // branch.
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParentCategorySelected)) {
            return false;
        }
        return Intrinsics.areEqual(this.category, ((ParentCategorySelected) obj).category);
    }

    @Override
    public final int hashCode() {
        return this.category.hashCode();
    }

    @Override
    public final String toString() {
        return "OnParentCategorySelected(category=" + this.category + ")";
    }
}
