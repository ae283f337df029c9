/*
 * Event pairing a Category with its new checked flag. Equality needs the same category by its own
 * equals and the same flag.
 */
package app.product2;

import categories.Category;
import kotlin.jvm.internal.Intrinsics;

public final class OnCategoryCheckChanged implements ProductEvent {

    public final Category category;
    public final boolean checked;

    public OnCategoryCheckChanged(Category category1, boolean flag) {
        // The category must be non-null, which hashCode depends on.
        Intrinsics.checkNotNullParameter(category1, "category");
        category = category1;
        checked = flag;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnCategoryCheckChanged))
                return false;
            else
            if(!Intrinsics.areEqual(category, ((OnCategoryCheckChanged)obj).category))
                return false;
            else
            if(checked != ((OnCategoryCheckChanged)obj).checked)
                return false;
        return true;
    }

    public final int hashCode() {
        // E.g. a category hashing to 7 gives 7*31 + 1 = 218 when checked and 217 when not.
        return category.hashCode() * 31 + (checked ? 1 : 0);
    }

    public final String toString() {
        return "OnCategoryCheckChanged(category=" + category + ", checked=" + checked + ")";
    }
}
