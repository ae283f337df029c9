/*
 * Holds the suspended state of LatencyCheck.shouldSkip as a coroutine continuation. When resumed,
 * invokeSuspend stores the result, marks flags and calls shouldSkip again with this object so it
 * can pick up where it stopped.
 */
package app.latency;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public LatencyCheck state;
    public Object result;
    public int flags;
    public final LatencyCheck target;

    public SuspendStateMachine(final LatencyCheck latencyCheck, final Continuation continuation) {
        this.target = latencyCheck;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit so the resumed call reuses this continuation.
        this.flags |= Integer.MIN_VALUE;
        return target.shouldSkip(this);
    }
}
