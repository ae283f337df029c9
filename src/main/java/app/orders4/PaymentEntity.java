/*
 * Immutable value holder for one payment row: amount, an optional rate, the owning customer, an
 * optional order, a payment type, a cashless flag, an optional photo and four lifecycle
 * timestamps. Equality and hashing walk every field in declaration order, treating null fields as
 * equal to each other and hashing them as 0. The text form prints the same fields under snake_case
 * column labels.
 */
package app.orders4;

import java.util.UUID;

import app.payment2.PaymentType;
import kotlinx.datetime.Instant;

public final class PaymentEntity {
   public final UUID paymentId;
   public final double amount;
   /**
    * A boxed Double, so an absent rate (null) stays distinct from a rate of 0.0.
    */
   public final Double rate;
   public final UUID customerId;
   public final UUID orderId;
   public final PaymentType type;
   public final boolean cashless;
   public final String photo;
   public final Instant createdAt;
   public final Instant updatedAt;
   public final Instant deletedAt;
   public final Instant syncedAt;

   /**
    * payment_id, customer_id and type must be non-null, and each is checked in that order before
    * any assignment. The remaining object fields may be null.
    */
   public PaymentEntity(UUID payment_id, double amount, Double rate, UUID customer_id, UUID order_id, PaymentType type, boolean cashless, String photo, Instant createdAt, Instant updatedAt, Instant deletedAt, Instant syncedAt) {
      super();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payment_id, "payment_id");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customer_id, "customer_id");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
      this.paymentId = payment_id;
      this.amount = amount;
      this.rate = rate;
      this.customerId = customer_id;
      this.orderId = order_id;
      this.type = type;
      this.cashless = cashless;
      this.photo = photo;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.deletedAt = deletedAt;
      this.syncedAt = syncedAt;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof PaymentEntity)) {
         return false;
      } else {
         PaymentEntity other = (PaymentEntity)obj;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.paymentId, other.paymentId)) {
            return false;
         } else if (Double.compare(this.amount, other.amount) != 0) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rate, other.rate)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.customerId, other.customerId)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, other.orderId)) {
            return false;
         } else if (this.type != other.type) {
            return false;
         } else if (this.cashless != other.cashless) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.photo, other.photo)) {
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
      int idHash = this.paymentId.hashCode();
      // Fields are folded as result * 31 + fieldHash in declaration order, with null counting as
      // 0. Example: id hash h, amount 0.0, and rate and orderId null, with customer hash c, gives
      // ((h * 31^2 * 31 + c) * 31) * 31 after the orderId step. Overflow wraps silently.
      int result = (idHash * 31 + Double.hashCode(this.amount)) * 31;
      Double rate = this.rate;
      result = (result + (rate == null ? 0 : rate.hashCode())) * 31;
      result = (this.customerId.hashCode() + result) * 31;
      UUID orderId = this.orderId;
      int fieldHash;
      if (orderId == null) {
         fieldHash = 0;
      } else {
         fieldHash = orderId.hashCode();
      }

      result = (result + fieldHash) * 31;
      result = (this.type.hashCode() + result) * 31;
      // The flag contributes 1 or 0 rather than Boolean.hashCode's 1231 or 1237; either keeps
      // equal objects equal in hash.
      int cashless = this.cashless ? 1 : 0;
      result = (result + cashless) * 31;
      String photo = this.photo;
      if (photo == null) {
         fieldHash = 0;
      } else {
         fieldHash = photo.hashCode();
      }

      result = (result + fieldHash) * 31;
      Instant timestamp = this.createdAt;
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
      if (timestamp == null) {
         fieldHash = 0;
      } else {
         fieldHash = timestamp.hashCode();
      }

      return result + fieldHash;
   }

   @Override
   public final String toString() {
      // The labels follow the column names, for example customer_id, not the field names.
      StringBuilder sb = new StringBuilder("PaymentEntity(payment_id=");
      sb.append(this.paymentId);
      sb.append(", amount=");
      sb.append(this.amount);
      sb.append(", rate=");
      sb.append(this.rate);
      sb.append(", customer_id=");
      sb.append(this.customerId);
      sb.append(", order_id=");
      sb.append(this.orderId);
      sb.append(", type=");
      sb.append(this.type);
      sb.append(", cashless=");
      sb.append(this.cashless);
      sb.append(", photo=");
      sb.append(this.photo);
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
