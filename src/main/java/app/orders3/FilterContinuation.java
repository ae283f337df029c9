/*
 * Holds the saved state of a suspended ItemsCollector.handleItems call. On resumption it stores
 * the incoming result, flags label as resumed and re-enters handleItems. Whatever that returns
 * goes straight back unboxed, the suspension marker included.
 */
package app.orders3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class FilterContinuation extends ContinuationImpl {
    public boolean matched;
    public int label;
    public List newInstance;
    public Object result;
    public final ItemsCollector collector;
    public ItemsCollector receiver;

    public FilterContinuation(ItemsCollector listCollector, Continuation continuation) {
        super(continuation);
        this.collector = listCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.collector.handleItems(null, this);
    }
}
