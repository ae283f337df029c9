/*
 * Immutable value holding one customer's debt reminder: identity and contact details, debt and
 * discount amounts, an optional rate, the reminder time and the record's lifecycle timestamps. It
 * is filled once through the constructor and only read after that. equals, hashCode and toString
 * all walk the same thirteen fields in the same order, so two instances are equal exactly when
 * every field matches.
 */
package app.orders4;

import java.util.List;
import java.util.UUID;
import kotlinx.datetime.Instant;

public final class CustomerDebtReminder
{
  public final double debt;
  public final Instant remindDate;
  /**
   * Boxed so it can be null; equals treats two null rates as equal, and hashCode counts a null
   * rate as 0.
   */
  public final Double rate;
  public final double personalDiscount;
  /**
   * Raw List with no element type. Equality and hashing delegate to the list's own equals and
   * hashCode, so element order matters for any list that follows the List contract.
   */
  public final List phones;
  public final UUID customerId;
  public final Instant updatedAt;
  public final Instant createdAt;
  public final Instant deletedAt;
  public final String note;
  public final String name;
  public final String city;
  public final Instant syncedAt;
  
  /**
   * Parameters arrive in a different order than the fields are declared. Callers must keep
   * positions straight, since debt and personalDiscount share a type and so do the five Instant
   * arguments. The phone list is stored as given, not copied.
   */
  public CustomerDebtReminder(double debt, double personalDiscount, Double rate, String name, String city, String note, List phones, UUID customerId, Instant remindDate, Instant createdAt, Instant updatedAt, Instant deletedAt, Instant syncedAt)
  {
    this.customerId = customerId;
    this.name = name;
    this.city = city;
    this.debt = debt;
    this.remindDate = remindDate;
    this.rate = rate;
    this.personalDiscount = personalDiscount;
    this.note = note;
    this.phones = phones;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.deletedAt = deletedAt;
    this.syncedAt = syncedAt;
  }
  
  /**
   * Compares customerId, name, city, debt, remindDate, rate, personalDiscount, note and phones,
   * then the four timestamps, and returns false at the first mismatch. Doubles go through
   * Double.compare, so NaN equals NaN while 0.0 and -0.0 differ. Reference fields use a null-safe
   * equality check.
   */
  @Override
  public final boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CustomerDebtReminder)) {
      return false;
    }
    CustomerDebtReminder other = (CustomerDebtReminder)obj;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.customerId, other.customerId)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.city, other.city)) {
      return false;
    }
    if (Double.compare(this.debt, other.debt) != 0) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.remindDate, other.remindDate)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rate, other.rate)) {
      return false;
    }
    if (Double.compare(this.personalDiscount, other.personalDiscount) != 0) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.note, other.note)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phones, other.phones)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, other.createdAt)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.updatedAt, other.updatedAt)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deletedAt, other.deletedAt)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.syncedAt, other.syncedAt)) {
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    // Folds each field in with a multiplier of 31, in the same order as equals. customerId, name,
    // remindDate and phones are dereferenced directly, so a null in any of them throws
    // NullPointerException here, while the nullable fields contribute 0.
    int i = this.customerId.hashCode();i = i * 31 + this.name.hashCode();
    String str = this.city;i = i * 31 + (str == null ? 0 : str.hashCode());
    i = i * 31 + Double.hashCode(this.debt);
    i = i * 31 + this.remindDate.hashCode();
    Double localDouble = this.rate;i = i * 31 + (localDouble == null ? 0 : localDouble.hashCode());
    i = i * 31 + Double.hashCode(this.personalDiscount);
    str = this.note;i = i * 31 + (str == null ? 0 : str.hashCode());
    i = i * 31 + this.phones.hashCode();
    Instant localTimestamp = this.createdAt;i = i * 31 + (localTimestamp == null ? 0 : localTimestamp.hashCode());
    localTimestamp = this.updatedAt;i = i * 31 + (localTimestamp == null ? 0 : localTimestamp.hashCode());
    localTimestamp = this.deletedAt;i = i * 31 + (localTimestamp == null ? 0 : localTimestamp.hashCode());
    localTimestamp = this.syncedAt;return i * 31 + (localTimestamp == null ? 0 : localTimestamp.hashCode());
  }
  
  @Override
  public final String toString()
  {
    // Labels are snake_case column names and the prefix is GetCustomersWithDebtReminder rather
    // than the class name, e.g. "GetCustomersWithDebtReminder(customer_id=..., name=...,
    // debt=120.5, ...)".
    return "GetCustomersWithDebtReminder(customer_id=" + this.customerId + ", name=" + this.name + ", city=" + this.city + ", debt=" + this.debt + ", remind_date=" + this.remindDate + ", rate=" + this.rate + ", personal_discount=" + this.personalDiscount + ", note=" + this.note + ", phones=" + this.phones + ", created_at=" + this.createdAt + ", updated_at=" + this.updatedAt + ", deleted_at=" + this.deletedAt + ", synced_at=" + this.syncedAt + ")";
  }
}
