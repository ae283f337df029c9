/*
 * Frame for resuming TotalsCollector.emit. invokeSuspend records the resume value in result, sets
 * the sign bit of state and calls emit again with itself. Unlike the repository frames in this
 * package, it returns emit's reply directly, without checking for COROUTINE_SUSPENDED or wrapping
 * it in a Result.
 */
package app.photos;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductFlowCollector extends ContinuationImpl {
    public Object result;
    public int state;
    public TotalsCollector collector;
    public a10.h_2 flowCollector;
    public Collection channel;
    public Iterator iterator;
    public Collection current;
    public double firstAmount;
    public double secondAmount;
    public double thirdAmount;
    public int counter;
    public final TotalsCollector this$0;

    public ProductFlowCollector(TotalsCollector totalsCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = totalsCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
