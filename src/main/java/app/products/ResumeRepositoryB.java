package app.products;

import app.util.ResultBoxing;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeRepositoryB extends ContinuationImpl {

    public Object result;
    public int label;
    public final ProductSyncService service;

    public ResumeRepositoryB(ProductSyncService productSyncService, Continuation continuation) {
        super(continuation);
        this.service = productSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumed frame, and the lower bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.service.fetch(null, 0, this);
        // The suspension marker returns unwrapped, and anything else is boxed in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxing.boxResult(outcome);
    }
}
