/*
 * Immutable snapshot of the categories screen, holding one list of parent categories with
 * subcategories; equality, hashing and printing all go by that list alone, so two states with
 * equal lists compare equal.
 */
package app.category.state;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesListState {
    public final ImmutableList parentCategoriesWithSubcategories;

    public CategoriesListState(ImmutableList parentCategoriesWithSubcategories) {
        // Null is rejected here with the parameter name, which lets hashCode call the list
        // directly with no null check.
        Intrinsics.checkNotNullParameter(parentCategoriesWithSubcategories, "parentCategoriesWithSubcategories");
        this.parentCategoriesWithSubcategories = parentCategoriesWithSubcategories;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoriesListState)) {
            return false;
        }
        return Intrinsics.areEqual(this.parentCategoriesWithSubcategories, ((CategoriesListState) obj).parentCategoriesWithSubcategories);
    }

    public final int hashCode() {
        return this.parentCategoriesWithSubcategories.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoriesListState(parentCategoriesWithSubcategories=");
        sb.append(this.parentCategoriesWithSubcategories);
        sb.append(')');
        return sb.toString();
    }
}
