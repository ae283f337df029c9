/*
 * Event carrying the category search text; events are equal when the text matches.
 */
package app.product2;

import kotlin.jvm.internal.Intrinsics;

public final class OnCategorySearchQueryChanged implements ProductEvent {

    public final String value;

    public OnCategorySearchQueryChanged(String s) {
        // Null is refused at construction, which lets hashCode dereference value directly.
        Intrinsics.checkNotNullParameter(s, "value");
        value = s;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnCategorySearchQueryChanged))
                return false;
            else
            if(!Intrinsics.areEqual(value, ((OnCategorySearchQueryChanged)obj).value))
                return false;
        return true;
    }

    public final int hashCode() {
        return value.hashCode();
    }

    public final String toString() {
        return new StringBuilder("OnCategorySearchQueryChanged(value=").append(value).append(")").toString();
    }
}
