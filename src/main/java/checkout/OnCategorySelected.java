/*
 * An order-form event for choosing a category, identified by UUID, with a flag for a parent
 * category. Equality needs both the id and the flag to match.
 */
package checkout;

import java.util.UUID;

public final class OnCategorySelected implements OrderFormEvent {

    public final UUID categoryId;
    public final boolean isParentCategory;

    public OnCategorySelected(UUID categoryId, boolean isParentCategory) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.categoryId = categoryId;
        this.isParentCategory = isParentCategory;
    }

    public final UUID getCategoryId() { return categoryId; }

    public final boolean isParentCategory() { return isParentCategory; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCategorySelected)) return false;
        OnCategorySelected that = (OnCategorySelected) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(categoryId, that.categoryId) && isParentCategory == that.isParentCategory;
    }

    public int hashCode() {
        // For example, a category hash of 3 gives 93 for a non-parent and 94 for a parent, so the
        // same id hashes differently per flag.
        return categoryId.hashCode() * 31 + (isParentCategory ? 1 : 0);
    }

    public String toString() {
        return "OnCategorySelected(categoryId=" + categoryId + ", isParentCategory=" + isParentCategory + ")";
    }
}
