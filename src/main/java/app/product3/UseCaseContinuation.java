/*
 * Holds the suspended state of ProductViewModel.loadPermissions; invokeSuspend stores the resumed
 * value, flags label, and calls the static loadPermissions again with the owning view model and
 * this object.
 */
package app.product3;

public final class UseCaseContinuation extends tx.c_2 {
    public ProductViewModel viewModel;
    public Object result;
    public int label;
    public final ProductViewModel owner;

    public UseCaseContinuation(ProductViewModel productViewModel, rx.d_2 continuation) {
        super(continuation);
        this.owner = productViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProductViewModel.loadPermissions(this.owner, this);
    }
}
