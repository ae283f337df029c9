/*
 * Event naming a selected Category to remove; two events are equal when their categories are equal
 * by Category's own equals.
 */
package app.product2;

import categories.Category;
import kotlin.jvm.internal.Intrinsics;

public final class OnRemoveSelectedCategoryClicked implements ProductEvent {

    public final Category category;

    public OnRemoveSelectedCategoryClicked(Category category1) {
        // The category must be non-null because hashCode calls category.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(category1, "category");
        category = category1;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnRemoveSelectedCategoryClicked))
                return false;
            else
            if(!Intrinsics.areEqual(category, ((OnRemoveSelectedCategoryClicked)obj).category))
                return false;
        return true;
    }

    public final int hashCode() {
        return category.hashCode();
    }

    public final String toString() {
        return "OnRemoveSelectedCategoryClicked(category=" + category + ")";
    }
}
