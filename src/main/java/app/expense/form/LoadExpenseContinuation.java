package app.expense.form;

import app.util.ResultBoxing;
import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for PurchaseSyncer.loadProfile. It keeps the call's state across a suspension and
 * re-enters loadProfile when resumed.
 */
public final class LoadExpenseContinuation extends ContinuationImpl {
    public Object result;
    public final PurchaseSyncer this$0;
    public int stateFlags;

    public LoadExpenseContinuation(PurchaseSyncer purchaseSyncer, Continuation continuation) {
        super(continuation);
        this.this$0 = purchaseSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        Object loadProfile = this.this$0.loadProfile(null, this);
        // The suspended marker is passed straight up. Any other value is wrapped in a Result.
        if (loadProfile == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadProfile;
        }
        return ResultBoxing.boxResult(loadProfile);
    }
}
