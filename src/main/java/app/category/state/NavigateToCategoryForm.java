/*
 * Event value carrying the id of a category to open in the form; equality, hashing and printing go
 * by that id alone.
 */
package app.category.state;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToCategoryForm {
    public final UUID categoryId;

    public NavigateToCategoryForm(UUID uuid) {
        // Unlike OnSelectionEvent, there is no null check here, so categoryId may be null.
        this.categoryId = uuid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToCategoryForm)) {
            return false;
        }
        return Intrinsics.areEqual(this.categoryId, ((NavigateToCategoryForm) obj).categoryId);
    }

    public final int hashCode() {
        UUID uuid = this.categoryId;
        // A null id hashes to 0, which matches Intrinsics.areEqual treating two nulls as equal.
        if (uuid == null) {
            return 0;
        }
        return uuid.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigateToCategoryForm(categoryId=");
        sb.append(this.categoryId);
        sb.append(')');
        return sb.toString();
    }
}
