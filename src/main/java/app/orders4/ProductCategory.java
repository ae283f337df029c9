/*
 * Pairs a product id with a category id as an immutable value whose equality and hash depend on
 * both ids.
 */
package app.orders4;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class ProductCategory {
   public final UUID productId;
   public final UUID categoryId;

   public ProductCategory(UUID productId, UUID categoryId) {
      // Neither id may be null; the failure message names the column, e.g. 'category_id'.
      Intrinsics.checkNotNullParameter(productId, "product_id");
      Intrinsics.checkNotNullParameter(categoryId, "category_id");
      this.productId = productId;
      this.categoryId = categoryId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProductCategory)) {
         return false;
      } else {
         ProductCategory that = (ProductCategory)other;
         if (!Intrinsics.areEqual(this.productId, that.productId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.categoryId, that.categoryId);
         }
      }
   }

   @Override
   public final int hashCode() {
      // E.g. if productId hashes to 2 and categoryId to 3, the result is 2*31 + 3 = 65. Swapping
      // the ids gives 3*31 + 2 = 95, so order matters.
      return this.productId.hashCode() * 31 + this.categoryId.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ProductCategoryEntity(product_id=");
      builder.append(this.productId);
      builder.append(", category_id=");
      builder.append(this.categoryId);
      builder.append(")");
      return builder.toString();
   }
}
