/*
 * Immutable record of one customer, holding identity, contact, balance and reminder fields plus a
 * phone list and four timestamps, with equality, hashing and a text form over all thirteen fields.
 * Only the id, the name and the phone list are null-checked on construction. Every other reference
 * field, the timestamps included, is therefore compared and hashed null-safely. The two primitive
 * doubles, debt and personal_discount, always hold a value, while rate is a boxed Double that may
 * be null.
 */
package app.orders4;

import kotlinx.datetime.Instant;
import java.util.List;
import java.util.UUID;

public final class CustomerEntity {
   public final UUID customer_id;
   public final String name;
   public final String city;
   public final double debt;
   public final Instant remind_date;
   public final Double rate;
   public final double personal_discount;
   public final String note;
   /**
    * Stored by reference as passed. equals and hashCode use the list's own contents, so changing
    * that list after construction changes this object's hash.
    */
   public final List phones;
   public final Instant created_at;
   public final Instant updated_at;
   public final Instant deleted_at;
   public final Instant synced_at;

   /**
    * Parameter order differs from field order: the two doubles come first, then rate, the three
    * strings, phones, the id, remind_date and the four timestamps. debt and personal_discount are
    * adjacent doubles, so passing them in the wrong order is not caught at compile time.
    */
   public CustomerEntity(double debt, double personal_discount, Double rate, String name, String city, String note, List phones, UUID customer_id, Instant remind_date, Instant created_at, Instant updated_at, Instant deleted_at, Instant synced_at) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customer_id, "customer_id");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
      // created_at and updated_at are not checked here, unlike in CategoryEntity, which is why
      // hashCode guards them against null.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phones, "phones");
      this.customer_id = customer_id;
      this.name = name;
      this.city = city;
      this.debt = debt;
      this.remind_date = remind_date;
      this.rate = rate;
      this.personal_discount = personal_discount;
      this.note = note;
      this.phones = phones;
      this.created_at = created_at;
      this.updated_at = updated_at;
      this.deleted_at = deleted_at;
      this.synced_at = synced_at;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomerEntity)) {
         return false;
      } else {
         CustomerEntity customer = (CustomerEntity)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.customer_id, customer.customer_id)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, customer.name)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.city, customer.city)) {
            return false;
         } else if (Double.compare(this.debt, customer.debt) != 0) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.remind_date, customer.remind_date)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rate, customer.rate)) {
            return false;
         } else if (Double.compare(this.personal_discount, customer.personal_discount) != 0) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.note, customer.note)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phones, customer.phones)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.created_at, customer.created_at)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.updated_at, customer.updated_at)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deleted_at, customer.deleted_at)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.synced_at, customer.synced_at);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the thirteen fields in equals order with a factor of 31 between each, and a null
      // reference adds 0. fieldHash is reassigned for each nullable field, and syncedHash holds
      // only the final, unmultiplied term.
      var fieldHash = this.customer_id.hashCode();
      int result = (fieldHash * 31 + this.name.hashCode()) * 31;
      int syncedHash = 0;
      if (this.city == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.city.hashCode();
      }

      // debt and personal_discount are mixed in with Double.hashCode, which works on the bit
      // pattern the same way Double.compare does.
      result = ((result + fieldHash) * 31 + Double.hashCode(this.debt)) * 31;
      if (this.remind_date == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.remind_date.hashCode();
      }

      result = (result + fieldHash) * 31;
      if (this.rate == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.rate.hashCode();
      }

      result = ((result + fieldHash) * 31 + Double.hashCode(this.personal_discount)) * 31;
      if (this.note == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.note.hashCode();
      }

      result = ((result + fieldHash) * 31 + this.phones.hashCode()) * 31;
      if (this.created_at == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.created_at.hashCode();
      }

      result = (result + fieldHash) * 31;
      if (this.updated_at == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.updated_at.hashCode();
      }

      result = (result + fieldHash) * 31;
      if (this.deleted_at == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.deleted_at.hashCode();
      }

      result = (result + fieldHash) * 31;
      if (this.synced_at != null) {
         syncedHash = this.synced_at.hashCode();
      }

      return result + syncedHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("CustomerEntity(customer_id=");
      // Fields print in declaration order. The text is spread over three builder chains but forms
      // one line.
      builder.append(this.customer_id).append(", name=").append(this.name).append(", city=").append(this.city).append(", debt=").append(this.debt).append(", remind_date=").append(this.remind_date).append(", rate=").append(this.rate).append(", personal_discount=").append(this.personal_discount);
      builder.append(", note=").append(this.note).append(", phones=").append(this.phones).append(", created_at=").append(this.created_at).append(", updated_at=").append(this.updated_at).append(", deleted_at=").append(this.deleted_at).append(", synced_at=");
      builder.append(this.synced_at).append(")");
      return builder.toString();
   }
}
