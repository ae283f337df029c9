/*
 * A view model that starts from an AccountConflictState with loading false. On retry it launches
 * RefreshJobKt.refreshJob, which receives this provider and through it the public source
 * repository.
 */
package app.refresh;

import app.flow3.FormViewModel;
import app.items2.ItemRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AccountConflictStateProvider extends FormViewModel {
    public final ItemRepository source;

    public AccountConflictStateProvider(ItemRepository accountRepository) {
        this.source = accountRepository;
    }

    /** Retry: the account repository's refresh, in the view model's scope. */
    public final void onRetryClicked() {
        // launch returns immediately, and nothing here tracks or cancels an earlier refresh, so
        // each click starts another one.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RefreshJobKt.refreshJob(this, continuation));
    }

    @Override
    public final Object initialState() {
        return new AccountConflictState();
    }
}
