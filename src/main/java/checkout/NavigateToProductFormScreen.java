/*
 * A navigation event that carries a model string. Equality and hashing use only that string.
 */
package checkout;

public final class NavigateToProductFormScreen implements NavigationEvent {

    public final String model;

    public NavigateToProductFormScreen(String model) {
        // A null model is rejected here, so hashCode can call model.hashCode() directly.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToProductFormScreen)) return false;
        NavigateToProductFormScreen that = (NavigateToProductFormScreen) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(model, that.model);
    }

    public int hashCode() {
        return model.hashCode();
    }

    public String toString() {
        return "NavigateToProductFormScreen(model=" + model + ")";
    }
}
