/*
 * Immutable DebtDetailsAction that carries one customer UUID; equals, hashCode and toString all
 * derive from that single field.
 */
package app.debt.details;

import java.util.UUID;

public final class CancelAlarm implements DebtDetailsAction {
  public final UUID customerId;

  public CancelAlarm(UUID customerId) {
    // A null id is rejected here, which lets hashCode call customerId.hashCode() without a null
    // check.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customerId, "customerId");
    this.customerId = customerId;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (!(object instanceof CancelAlarm that)) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(customerId, that.customerId)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return customerId.hashCode();
  }

  @Override
  public String toString() {
    return "CancelAlarm(customerId=" + customerId  + ")";
  }
}
