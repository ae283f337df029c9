/*
 * Immutable record of one category, holding an id, a name, an optional parent id and four
 * timestamps, with value equality, hashing and a text form built from every field. The constructor
 * is the only place values are set. It rejects null for the id, the name and the created and
 * updated times, so equals and hashCode read those four directly. The other three fields are
 * compared and hashed null-safely.
 */
package app.orders4;

import kotlinx.datetime.Instant;
import java.util.UUID;

public final class CategoryEntity {
   public final UUID category_id;
   public final String name;
   /**
    * May be null. equals treats two nulls as equal, and hashCode counts a null here as 0.
    */
   public final UUID parent_category_id;
   public final Instant created_at;
   public final Instant updated_at;
   public final Instant deleted_at;
   public final Instant synced_at;

   public CategoryEntity(UUID category_id, String name, UUID parent_category_id, Instant created_at, Instant updated_at, Instant deleted_at, Instant synced_at) {
      // Each check throws, naming the parameter, when a required argument is null.
      // parent_category_id, deleted_at and synced_at skip the check.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category_id, "category_id");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(created_at, "created_at");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updated_at, "updated_at");
      this.category_id = category_id;
      this.name = name;
      this.parent_category_id = parent_category_id;
      this.created_at = created_at;
      this.updated_at = updated_at;
      this.deleted_at = deleted_at;
      this.synced_at = synced_at;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CategoryEntity)) {
         return false;
      } else {
         CategoryEntity entity = (CategoryEntity)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         // areEqual accepts null on either side.
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.category_id, entity.category_id)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, entity.name)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.parent_category_id, entity.parent_category_id)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.created_at, entity.created_at)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.updated_at, entity.updated_at)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deleted_at, entity.deleted_at)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.synced_at, entity.synced_at);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the seven fields in the same order as equals, multiplying by 31 before each
      // addition, so equal objects hash alike. Overflow just wraps. fieldHash is reused as scratch
      // for deleted_at.
      var fieldHash = this.category_id.hashCode();
      int result = ((fieldHash * 31 + this.name.hashCode()) * 31 + (this.parent_category_id == null ? 0 : this.parent_category_id.hashCode())) * 31 + this.created_at.hashCode();
      result = (result * 31 + this.updated_at.hashCode()) * 31;
      int syncedHash = 0;
      if (this.deleted_at == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.deleted_at.hashCode();
      }

      result = (result + fieldHash) * 31;
      // synced_at is added last with no multiplier. A null synced_at and one whose hash is h
      // therefore give results that differ by exactly h.
      if (this.synced_at != null) {
         syncedHash = this.synced_at.hashCode();
      }

      return result + syncedHash;
   }

   @Override
   public final String toString() {
      // Output looks like CategoryEntity(category_id=…, name=…, …, synced_at=…), with null fields
      // printed as null.
      StringBuilder builder = new StringBuilder("CategoryEntity(category_id=");
      builder.append(this.category_id).append(", name=").append(this.name).append(", parent_category_id=").append(this.parent_category_id).append(", created_at=").append(this.created_at).append(", updated_at=").append(this.updated_at).append(", deleted_at=").append(this.deleted_at).append(", synced_at=");
      builder.append(this.synced_at).append(")");
      return builder.toString();
   }
}
