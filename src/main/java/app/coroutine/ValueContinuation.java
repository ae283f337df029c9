/*
 * Continuation for TransferSession.quote. On resumption it re-enters quote with itself, 0.0 and
 * null, returning the suspension marker as is or wrapping a finished value in a Result.
 */
package app.coroutine;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransferSession this$0;

    public ValueContinuation(TransferSession transferSession, Continuation completion) {
        super(completion);
        this.this$0 = transferSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the label so the re-entered call resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend_result = this.this$0.quote(0.0, null, this);
        // A repeated suspension passes straight up; only a completed value is wrapped.
        if (invokeSuspend_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend_result;
        }
        Object obj2 = new Result(invokeSuspend_result);
        return obj2;
    }
}
