/*
 * Holds the resume point and saved values for SettingsViewModel.refreshState while it is
 * suspended. On resumption, invokeSuspend stores the result, flags the label and runs refreshState
 * again with this same object.
 */
package debt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DebtNotebookLoadContinuation extends ContinuationImpl {

    public SettingsViewModel notebook;
    public int label;
    public Object result;

    public final SettingsViewModel owner;


    public DebtNotebookLoadContinuation(SettingsViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        // Whatever refreshState returns, including the suspension marker, is passed back without
        // any wrapping.
        return SettingsViewModel.refreshState(this.owner, this);
    }
}
