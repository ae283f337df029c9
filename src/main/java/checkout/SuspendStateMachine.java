/*
 * Carries the suspended progress of applyPayment and, when the awaited work completes, feeds its
 * outcome back and re-enters that method with itself as the continuation.
 */
package checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import barcode.scan.ScanResult;

// Continuation state of PaymentCollector.applyPayment.
public final class SuspendStateMachine extends ContinuationImpl {
    public PaymentCollector caller;
    public ScanResult request;
    public Object result;
    public int flags;
    /**
     * The PaymentCollector whose applyPayment is re-entered on resumption.
     */
    public final PaymentCollector owner;

    public SuspendStateMachine(PaymentCollector checkoutManager, Continuation continuation) {
        super(continuation);
        this.owner = checkoutManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, sets the sign bit of flags, then calls applyPayment again with
        // a null request and this object as its continuation.
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.applyPayment(null, this);
    }
}
