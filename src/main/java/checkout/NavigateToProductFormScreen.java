package checkout;

public final class NavigateToProductFormScreen implements NavigationEvent {

    public final String model;

    public NavigateToProductFormScreen(String model) {
        xv.a_2.m(model, "model");
        this.model = model;
    }

    /**
     * Equality depends only on model, so two requests for the same model string compare equal and
     * hash alike.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToProductFormScreen)) return false;
        NavigateToProductFormScreen that = (NavigateToProductFormScreen) other;
        return xv.a_2.f(model, that.model);
    }

    public int hashCode() {
        return model.hashCode();
    }

    public String toString() {
        return "NavigateToProductFormScreen(model=" + model + ")";
    }
}
