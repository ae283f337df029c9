/*
 * Holds the saved state of a suspended TokenValidator.validate call and re-enters it on
 * resumption. If the call suspends again it returns the suspension marker; otherwise it returns
 * the finished value boxed in kotlin.Result.
 */
package app.auth2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TokenValidator tokenValidator;
    public String query;
    public TokenValidator receiver;

    public SearchContinuation(TokenValidator tokenValidator, Continuation continuation) {
        super(continuation);
        this.tokenValidator = tokenValidator;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks this call as a resumption, so validate continues
        // from its saved step instead of starting over.
        this.label |= Integer.MIN_VALUE;
        object = this.tokenValidator.validate(null, this);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return new Result(object);
    }
}
