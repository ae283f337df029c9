/*
 * Immutable form event that carries the collection of child check box states under a parent box.
 * SellerFormState.resolveParentCheckState reduces this kind of collection to true, false or null.
 * Equality, hash and text form all delegate to the collection, so two events match when their
 * collections compare equal under the collection's own equals.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

public final class OnProductsParentCheckBoxClicked implements SellerFormEvent {
    public final kotlinx.collections.immutable.ImmutableCollection checkBoxStates;

    public OnProductsParentCheckBoxClicked(kotlinx.collections.immutable.ImmutableCollection checkBoxStates) {
        super();
        // A null collection throws NullPointerException here, so hashCode can call
        // checkBoxStates.hashCode without a null check.
        Intrinsics.checkNotNullParameter(checkBoxStates, "checkBoxStates");

        this.checkBoxStates = checkBoxStates;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnProductsParentCheckBoxClicked)) {
            return false;
        }

        OnProductsParentCheckBoxClicked onProdsClick =
                (OnProductsParentCheckBoxClicked) other;

        if (!Intrinsics.areEqual(this.checkBoxStates, onProdsClick.checkBoxStates)) {
            return false;
        }

        return true;
    }
    @Override
    public final int hashCode() {
        int result = checkBoxStates.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        StringBuilder builder =
                new StringBuilder("OnProductsParentCheckBoxClicked(");

        // The element list comes from the collection's own toString.
        builder.append("checkBoxStates=")
                .append(this.checkBoxStates);

        builder.append(')');
        return builder.toString();
    }
}
