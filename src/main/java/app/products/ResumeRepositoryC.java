/*
 * Resumes ProductSyncService.fetchProducts with a null argument and itself. It stores the resumed
 * value first and sets label's top bit. Its list, iterator, product, gateway and collection fields
 * are public and untouched by this class.
 */
package app.products;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import gateways.Gateway;
import nx.Result;
import products.form.Product;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.ContinuationImpl;

public final class ResumeRepositoryC extends ContinuationImpl {

    public Object savedValue;
    public List items;
    public Collection destination;
    public Iterator iterator;
    public Product product;
    public Gateway gateway;
    public Collection results;
    public Object result;
    public int label;
    public final ProductSyncService service;

    public ResumeRepositoryC(ProductSyncService productSyncService, Continuation continuation) {
        super(continuation);
        this.service = productSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 only, for example turning label 7 into 0x80000007.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.service.fetchProducts(null, this);
        // COROUTINE_SUSPENDED is returned by identity; any other outcome is wrapped in a Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
