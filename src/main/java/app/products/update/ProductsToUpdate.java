/*
 * Serializable wrapper around a list of products, encoded through ProductsToUpdateSerializer as a
 * single required element named products. $childSerializers holds the list serializer that
 * encoding and decoding both use.
 */
package app.products.update;

import java.util.List;

import products.form.ProductSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ProductsToUpdate {

    public final List products;
    /**
     * The list is handled by an ArrayListSerializer over ProductSerializer, so each entry is read
     * and written by ProductSerializer.
     */
    public static final KSerializer[] $childSerializers = {new kotlinx.serialization.internal.ArrayListSerializer(ProductSerializer.INSTANCE)};
    public static final ProductsToUpdateCompanion Companion = new ProductsToUpdateCompanion();

    public ProductsToUpdate(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "products");
        this.products = list;
    }

    /**
     * Deserialization constructor, where bit 0 of i says products was read. Example: i = 0 means
     * the element was absent, so throwMissingFieldException throws and the throw null after it is
     * never reached.
     */
    public ProductsToUpdate(int i, List list) {
        if (1 == (i & 1)) {
            this.products = list;
        } else {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, ProductsToUpdateSerializer.descriptor);
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductsToUpdate)) {
            return false;
        }
        ProductsToUpdate productsToUpdate = (ProductsToUpdate) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.products, productsToUpdate.products);
    }

    @Override
    public final int hashCode() {
        return this.products.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductsToUpdate(products=" + this.products + ")";
    }
}
