/*
 * Hands out the shared ProductSerializer instance for Product.Companion.
 */
package products.form;

public final class ProductCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return ProductSerializer.INSTANCE;
    }

}
