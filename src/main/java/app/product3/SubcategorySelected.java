/*
 * Carries a product-list intent naming the selected subcategory; equality and hash come from the
 * Category alone.
 */
package app.product3;

import categories.Category;

public final class SubcategorySelected implements ProductListIntent {
    public final Category category;

    public SubcategorySelected(Category category) {
        this.category = category;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubcategorySelected) {
                // Equality defers to Category.equals through areEqual, so two distinct Category
                // objects that are equal in content give equal intents.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.category, ((SubcategorySelected) obj).category)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Dereferences category directly, so hashing needs a non-null category.
        return this.category.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OnSubcategorySelected(category=");
        stringBuilder.append(this.category);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
