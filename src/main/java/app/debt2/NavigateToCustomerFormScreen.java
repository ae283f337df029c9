/*
 * Carries the customer name for opening the customer form, as a value object. The constructor
 * rejects null, and equals and hashCode both depend only on customerName, so two events with the
 * same name are equal and hash alike.
 */
package app.debt2;


import kotlin.jvm.internal.Intrinsics;

// Navigation event: open the customer form screen.
public final class NavigateToCustomerFormScreen implements CalbeBexNavigation {
    public final String customerName;

    public NavigateToCustomerFormScreen(String customerName) {
        Intrinsics.checkNotNullParameter(customerName, "customerName");
        this.customerName = customerName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NavigateToCustomerFormScreen) && Intrinsics.areEqual(this.customerName, ((NavigateToCustomerFormScreen) obj).customerName);
    }

    public int hashCode() {
        return this.customerName.hashCode();
    }

    public String toString() {
        // Prints the name as given, with no quoting.
        return new StringBuilder("NavigateToCustomerFormScreen(customerName=").append(this.customerName).append(")").toString();
    }
}
