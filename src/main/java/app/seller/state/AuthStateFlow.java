/*
 * Resumes a suspended AuthStateCollector.handleAuthState call. It records the resume value, sets
 * the sign bit of label, and calls handleAuthState with a null first argument and itself,
 * returning whatever that returns.
 */
package app.seller.state;

import authorization.AuthorizationStatus;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthStateFlow extends ContinuationImpl {
    public Object result;

    public int label;

    public final AuthStateCollector useCase;

    public AuthStateCollector owner;

    public AuthorizationStatus authState;

    public AuthStateFlow(AuthStateCollector current,
                         Continuation completion) {
        super(completion);
        this.useCase = current;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // Setting Integer.MIN_VALUE changes only the sign bit; label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return useCase.handleAuthState(null, this);
    }
}
