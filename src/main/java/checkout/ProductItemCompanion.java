package checkout;

/**
 * Gives callers the one shared ProductItemSerializer instance.
 */
public final class ProductItemCompanion {
    public final k10.b_2 serializer() {
        return ProductItemSerializer.instance;
    }
}
