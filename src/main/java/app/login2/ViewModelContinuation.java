/*
 * Holds suspended state for LoginViewModel.validateInputs: invokeSuspend stores the resumed
 * result, sets the top bit of label, and calls validateInputs again, passing this same object.
 */
package app.login2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class ViewModelContinuation extends ContinuationImpl {
    public LoginViewModel viewModel;
    public Object L$0;
    public int label;
    public final LoginViewModel this$0;

    public ViewModelContinuation(LoginViewModel loginViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = loginViewModel;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.L$0 = result;
        // 0x80000000 is the sign bit; OR-ing it in leaves the lower label bits unchanged.
        this.label |= 0x80000000;
        return this.this$0.validateInputs(this);
    }
}
