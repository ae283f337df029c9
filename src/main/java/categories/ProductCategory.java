/*
 * Serializable link between one category and one product, both required UUIDs. Equality and
 * hashing use both ids, so two instances holding the same pair compare equal.
 */
package categories;

import java.util.UUID;

import kotlinx.serialization.Serializable;

@Serializable
public final class ProductCategory {
    /**
     * Gives access to ProductCategorySerializer.instance.
     */
    public static final ProductCategoryCompanion Companion;
    public final UUID categoryId;
    public final UUID productId;

    static {
        Companion = new ProductCategoryCompanion();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductCategory)) {
            return false;
        }
        final ProductCategory productCategory = (ProductCategory)o;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.categoryId, productCategory.categoryId) && kotlin.jvm.internal.Intrinsics.areEqual(this.productId, productCategory.productId);
    }

    /**
     * Throws at once if either id is null.
     */
    public ProductCategory(final UUID categoryId, final UUID productId) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
        this.categoryId = categoryId;
        this.productId = productId;
    }

    @Override
    public final int hashCode() {
        // Example: id hashes 1 and 2 give 1*31 + 2 = 33, while swapping them gives 2*31 + 1 = 63,
        // so the order of the ids matters.
        return this.categoryId.hashCode() * 31 + this.productId.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductCategory(categoryId=" + this.categoryId + ", productId=" + this.productId + ')';
    }

    // Used by the serializer; seen holds one bit per decoded element.
    public ProductCategory(final int seen, final UUID categoryId, final UUID productId) {
        // Bits 0 and 1 must both be set. Example: seen = 0b01 means product_id was absent, and
        // decoding throws MissingFieldException.
        if (3 != (seen & 0b11)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen,
                    0b11,
                    ProductCategorySerializer.descriptor);
            throw null;
        }
        this.categoryId = categoryId;
        this.productId = productId;
    }
}
