/*
 * Holds the suspended state of ProductListController.loadProducts: its fields keep the values that
 * call needs after resuming, and invokeSuspend re-enters loadProducts with null and this object.
 */
package app.product3;

import product.list.ProductsWithSummary;
import sorting.SortConfig;

public final class ProcessContinuation extends tx.c_2 {
    public ProductsWithSummary productsWithSummary;
    public a10.r0_2 scope;
    public ProductViewModel viewModel;
    public Object item;
    public ProductListState state;
    public SortConfig sortConfig;
    public int label;
    public final ProductListController owner;
    public Object result;

    public ProcessContinuation(ProductListController productListController, rx.d_2 continuation) {
        super(continuation);
        owner = productListController;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as a resumed call before it goes back into
        // loadProducts.
        this.label |= Integer.MIN_VALUE;
        return owner.loadProducts(null, this);
    }
}
