/*
 * Serializable pair of a category and its product-category list, with equality and hashing over
 * both fields. Decoded values come through the bitmask constructor from the serializer, and values
 * built in code come through the two-argument constructor.
 */
package app.category;

import java.util.List;

import categories.Category;
import categories.ProductCategorySerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CategoryWithProductCategories {
    public static final CategorySerializerProvider Companion;
    /**
     * Index 0 is null because the serializer supplies the category serializer itself; index 1
     * serializes the list one item at a time with ProductCategorySerializer.
     */
    public static final KSerializer[] CHILD_SERIALIZERS;
    public final Category category;
    public final List productCategories;

    static {
        ProductCategorySerializer productCategorySerializer = ProductCategorySerializer.instance;
        Companion = new CategorySerializerProvider();
        CHILD_SERIALIZERS = new KSerializer[]{null, new ArrayListSerializer(productCategorySerializer)};
    }

    /**
     * i is the decoder's bitmask of fields seen: bit 0 for category and bit 1 for the list.
     * Example: only the category was read, so i is 1, 1 & 3 is 1, not 3, and a missing-field
     * exception is thrown.
     */
    public CategoryWithProductCategories(int i, Category category, List list) {
        // Both fields are required
        if (3 != (i & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 3, CategoryWithProductCategoriesSerializer.descriptor);
            // Ends the failing branch, so the assignments below run only when both bits are set.
            throw null;
        }
        this.category = category;
        this.productCategories = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryWithProductCategories)) {
            return false;
        }
        CategoryWithProductCategories categoryWithProductCategories = (CategoryWithProductCategories) obj;
        // Equal only when both fields match under areEqual, so two lists with the same items in a
        // different order differ.
        return Intrinsics.areEqual(this.category, categoryWithProductCategories.category) && Intrinsics.areEqual(this.productCategories, categoryWithProductCategories.productCategories);
    }

    public final int hashCode() {
        // Hash is 31 * category hash + list hash. Both fields must be non-null here.
        return this.productCategories.hashCode() + (this.category.hashCode() * 31);
    }

    public final String toString() {
        return "CategoryWithProductCategories(category=" + this.category + ", productCategories=" + this.productCategories + ")";
    }

    /**
     * Direct constructor for building values in code. Both arguments go through Intrinsics.checkNotNullParameter before
     * assignment.
     */
    public CategoryWithProductCategories(Category category, List productCategories) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(productCategories, "productCategories");
        this.category = category;
        this.productCategories = productCategories;
    }
}
