/*
 * View model for the categories screen. It starts from an empty CategoriesListState, and on
 * construction it launches two coroutines in its scope: a CategoriesLoader, whose handle is kept
 * in loadJob, and a ChangeListenerBinder. stateFlow2 re-exposes the event flow of the given
 * SelectionViewModel.
 */
package app.category.state;

import app.flow3.FormViewModel;
import app.flow5.BillingService;
import app.listing.SelectionViewModel;

import kotlinx.collections.immutable.ExtensionsKt;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CategoriesViewModel extends FormViewModel<CategoriesListState> {
    public final BillingService dataSource;
    /**
     * Handle to the loading coroutine; an earlier job held here is cancelled before a new one is
     * launched.
     */
    public Job loadJob;
    public final SelectionViewModel args;
    public final Flow stateFlow2;

    public CategoriesViewModel(BillingService billingService, SelectionViewModel selectionViewModel) {
        this.dataSource = billingService;
        this.args = selectionViewModel;
        this.stateFlow2 = selectionViewModel.eventFlow;
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        this.loadJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CategoriesLoader(this));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangeListenerBinder(this));
    }

    @Override
    public final CategoriesListState initialState() {
        // Starts with an empty persistent list, so the screen has a state before the loader's
        // first emission.
        return new CategoriesListState(ExtensionsKt.persistentListOf());
    }
}
