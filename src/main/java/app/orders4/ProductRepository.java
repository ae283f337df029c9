package app.orders4;

/**
 * One row of a product's cost query, as EntityEmitter's variant 2 maps it: the cost, which is null
 * when the product has none.
 */
public final class ProductRepository {
    public final Double productCost;

    public ProductRepository(Double productCost) {
        this.productCost = productCost;
    }
}
