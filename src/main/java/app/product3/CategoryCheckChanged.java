/*
 * Carries a product-list intent reporting that a category's checkbox changed, holding the category
 * and its new checked state, with equality and hash over both.
 */
package app.product3;

import categories.Category;

public final class CategoryCheckChanged implements ProductListIntent {
    public final Category category;
    public final boolean checked;

    public CategoryCheckChanged(Category category, boolean checked) {
        this.category = category;
        this.checked = checked;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CategoryCheckChanged) {
                CategoryCheckChanged categoryCheckChanged = (CategoryCheckChanged) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.category, categoryCheckChanged.category) && this.checked == categoryCheckChanged.checked) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Category category = this.category;
        int i = category.hashCode();
        i *= 31;
        // The flag adds 1 when checked and 0 otherwise; for a category hashing to 5 this gives 5 *
        // 31 + 1 = 156 when checked and 155 when not.
        int i2 = this.checked ? 1 : 0;
        if (i2 != 0) {
            i2 = 1;
        }
        return i + i2;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The printed label starts with "On" and so differs from the class name; log searches must
        // use this text.
        stringBuilder.append("OnCategoryCheckChanged(category=");
        stringBuilder.append(this.category);
        stringBuilder.append(", checked=");
        stringBuilder.append(this.checked);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
