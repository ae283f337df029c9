package app.debt.details;

import java.util.UUID;

/**
 * Equality and hash follow customerId alone. hashCode dereferences it, so the id must be non-null.
 */
public final class CancelAlarm implements DebtDetailsAction {
  public final UUID customerId;

  public CancelAlarm(UUID customerId) {
    xv.a_2.m(customerId, "customerId");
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

    if (!xv.a_2.f(customerId, that.customerId)) {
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
