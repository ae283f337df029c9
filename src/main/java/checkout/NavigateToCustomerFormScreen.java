/*
 * A navigation event that carries a customer name. Equality, hashing and toString use only that
 * string.
 */
package checkout;

public final class NavigateToCustomerFormScreen implements NavigationEvent {

    public final String customerName;

    public NavigateToCustomerFormScreen(String customerName) {
        // The null check here is what lets hashCode and equals rely on customerName being present.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customerName, "customerName");
        this.customerName = customerName;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToCustomerFormScreen)) return false;
        NavigateToCustomerFormScreen that = (NavigateToCustomerFormScreen) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(customerName, that.customerName);
    }

    public int hashCode() {
        return customerName.hashCode();
    }

    public String toString() {
        return "NavigateToCustomerFormScreen(customerName=" + customerName + ")";
    }
}
