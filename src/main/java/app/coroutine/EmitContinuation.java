/*
 * Continuation used when a MappingCollector's emit suspends. On resumption it stores the incoming
 * result and calls emit again with itself, letting emit resume its state machine from the saved
 * label.
 */
package app.coroutine;

import app.data.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector flow;

    public EmitContinuation(MappingCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the label so the re-entered call resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null because the resumed call reads its progress from this
        // continuation, not from the argument.
        return this.flow.emit((Object) null, this);
    }
}
