/*
 * Immutable DebtDetailsAction that carries one customer name; equals, hashCode and toString all
 * depend only on that string.
 */
package app.debt.details;

public final class NavigateToOrderListScreen implements DebtDetailsAction {

  public final String customerName;

  public NavigateToOrderListScreen(String customerName) {
    // A null name is rejected at construction, so hashCode can call customerName.hashCode()
    // without a guard; an empty name is still accepted.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customerName, "customerName");
    this.customerName = customerName;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (!(object instanceof NavigateToOrderListScreen that)) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(customerName, that.customerName)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return customerName.hashCode();
  }

  @Override
  public String toString() {
    return "NavigateToOrderListScreen(customerName=" + customerName  + ")";
  }
}
