/*
 * Immutable navigation command carrying a model string for the product form screen; equals,
 * hashCode and toString all rest on that one string, and copy builds a fresh command with a new
 * model.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToProductFormScreen implements CartNavigation {
    private final String model;

    public NavigateToProductFormScreen(String model) {
        // Null throws; an empty model string passes and is stored unchanged.
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
    }

    public final String component1() {
        return model;
    }

    public final NavigateToProductFormScreen copy(String model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return new NavigateToProductFormScreen(model);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToProductFormScreen)) {
            return false;
        }
        NavigateToProductFormScreen navigateToProductFormScreen = (NavigateToProductFormScreen) other;
        if (!Intrinsics.areEqual(this.model, navigateToProductFormScreen.model)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.model.hashCode();
    }

    public String toString() {
        // Printed with the class name itself as label, for example
        // NavigateToProductFormScreen(model=X) for model X.
        return new StringBuilder("NavigateToProductFormScreen(model=").append(this.model).append(")").toString();
    }
}
