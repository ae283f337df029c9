/*
 * Holds the suspended state of ProductListController.reloadProducts; invokeSuspend stores the
 * resumed value, flags label, and re-enters reloadProducts with null and this object.
 */
package app.product3;

public final class ProductContinuation extends tx.c_2 {
    public ProductViewModel viewModel;
    public int label;
    public final ProductListController owner;
    public Object result;

    public ProductContinuation(ProductListController productListController, rx.d_2 continuation) {
        super(continuation);
        owner = productListController;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.reloadProducts(null, this);
    }
}
