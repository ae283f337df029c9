/*
 * Immutable value holder for one expense row: an id, a free-text description, an amount and four
 * timestamps for creation, update, soft deletion and synchronisation. Equality, hashing and the
 * text form each cover every field in declaration order. Two instances with identical field values
 * therefore compare equal and hash alike, which makes them usable as set members or map keys.
 */
package app.orders4;

import java.util.UUID;

import kotlinx.datetime.Instant;

public final class ExpenseEntity {
   public final UUID expenseId;
   public final String desc;
   public final double amount;
   public final Instant createdAt;
   public final Instant updatedAt;
   public final Instant deletedAt;
   public final Instant syncedAt;

   /**
    * Only expense_id is null-checked, and the check throws before any field is assigned. desc and
    * all four timestamps may be null, and equals, hashCode and toString each handle a null in any
    * of them.
    */
   public ExpenseEntity(UUID expense_id, String desc, double amount, Instant createdAt, Instant updatedAt, Instant deletedAt, Instant syncedAt) {
      super();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expense_id, "expense_id");
      this.expenseId = expense_id;
      this.desc = desc;
      this.amount = amount;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.deletedAt = deletedAt;
      this.syncedAt = syncedAt;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof ExpenseEntity)) {
         return false;
      } else {
         ExpenseEntity other = (ExpenseEntity)obj;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.expenseId, other.expenseId)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.desc, other.desc)) {
            return false;
         } else if (Double.compare(this.amount, other.amount) != 0) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, other.createdAt)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.updatedAt, other.updatedAt)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deletedAt, other.deletedAt)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.syncedAt, other.syncedAt)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // expenseId is dereferenced without a null test, relying on the constructor check. Each
      // field is folded in as result * 31 + fieldHash, with null counting as 0, and int overflow
      // simply wraps. Example: id hash h, amount 0.0 (Double.hashCode is 0) and everything else
      // null gives h * 31^3 after the amount step. The three timestamp steps then raise it to h *
      // 31^6.
      int idHash = this.expenseId.hashCode();
      String desc = this.desc;
      int zero = 0;
      int descHash;
      if (desc == null) {
         descHash = 0;
      } else {
         descHash = desc.hashCode();
      }

      int result = ((idHash * 31 + descHash) * 31 + Double.hashCode(this.amount)) * 31;
      Instant timestamp = this.createdAt;
      int fieldHash;
      if (timestamp == null) {
         fieldHash = 0;
      } else {
         fieldHash = timestamp.hashCode();
      }

      result = (result + fieldHash) * 31;
      timestamp = this.updatedAt;
      if (timestamp == null) {
         fieldHash = 0;
      } else {
         fieldHash = timestamp.hashCode();
      }

      result = (result + fieldHash) * 31;
      timestamp = this.deletedAt;
      if (timestamp == null) {
         fieldHash = 0;
      } else {
         fieldHash = timestamp.hashCode();
      }

      result = (result + fieldHash) * 31;
      timestamp = this.syncedAt;
      // Preset to 0 so that a null syncedAt adds nothing, the same as the explicit null branches
      // above.
      fieldHash = zero;
      if (timestamp != null) {
         fieldHash = timestamp.hashCode();
      }

      return result + fieldHash;
   }

   @Override
   public final String toString() {
      // The labels use snake_case column names such as created_at rather than the Java field
      // names.
      StringBuilder sb = new StringBuilder("ExpenseEntity(expense_id=");
      sb.append(this.expenseId);
      sb.append(", desc=");
      sb.append(this.desc);
      sb.append(", amount=");
      sb.append(this.amount);
      sb.append(", created_at=");
      sb.append(this.createdAt);
      sb.append(", updated_at=");
      sb.append(this.updatedAt);
      sb.append(", deleted_at=");
      sb.append(this.deletedAt);
      sb.append(", synced_at=");
      sb.append(this.syncedAt);
      sb.append(")");
      return sb.toString();
   }
}
