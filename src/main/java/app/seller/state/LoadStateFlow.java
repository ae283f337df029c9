/*
 * Resumes a suspended SessionViewModel.updateOnlineStatus call. It saves the resume value, sets
 * the sign bit of label, and calls updateOnlineStatus again with itself as the continuation,
 * returning the result unchanged.
 */
package app.seller.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateFlow extends ContinuationImpl {
    public Object result;

    public int label;

    public SessionViewModel owner;

    public final SessionViewModel viewModel;

    public LoadStateFlow(SessionViewModel current,
                         Continuation completion) {
        super(completion);
        this.viewModel = current;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.label |= Integer.MIN_VALUE;
        return viewModel.updateOnlineStatus(this);
    }
}
