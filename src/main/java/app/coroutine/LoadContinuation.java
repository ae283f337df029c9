/*
 * Continuation for TransferSession.submit. p0 and template keep values that submit needs after it
 * suspends. On resumption, invokeSuspend re-enters submit with itself and a null argument, then
 * wraps a finished value in a Result.
 */
package app.coroutine;

import app.enums.ProductMovementDto;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object p0;
    public Object result;
    public ProductMovementDto template;
    public int label;
    public final TransferSession this$0;

    public LoadContinuation(TransferSession transferSession, Continuation completion) {
        super(completion);
        this.this$0 = transferSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the label so the re-entered call resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend_result = this.this$0.submit(null, this);
        // When submit suspends again, the suspension marker goes back to the caller unchanged
        // instead of being wrapped.
        if (invokeSuspend_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend_result;
        }
        Object obj2 = new Result(invokeSuspend_result);
        return obj2;
    }
}
