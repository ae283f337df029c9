/*
 * Immutable DebtDetailsAction that wraps one AlarmItem; equality and hash are delegated to the
 * item itself.
 */
package app.debt.details;

import app.alarm2.AlarmItem;

public final class ScheduleAlarm implements DebtDetailsAction {
  public final AlarmItem item;

  public ScheduleAlarm(AlarmItem item) {
    // Takes item without a null check. Callers need to pass a non-null AlarmItem, because hashCode
    // calls item.hashCode() directly.
    this.item = item;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (!(object instanceof ScheduleAlarm that)) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(item, that.item)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return item.hashCode();
  }

  @Override
  public String toString() {
    return "ScheduleAlarm(item=" + item  + ")";
  }
}
