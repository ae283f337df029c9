package app.category.state;

import app.flow3.FormViewModel;
import app.flow5.BillingService;
import app.listing.SelectionViewModel;

import app.trie.g_2;

import tv.SelectionFlow;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.u1_2;

import app.util.CoroutineBuilders;

/**
 * View model for the categories list. Loading and the change-listener coroutine both start in the
 * constructor.
 */
public final class CategoriesViewModel extends FormViewModel {
    public final BillingService dataSource;
    public u1_2 loadJob;
    public final SelectionViewModel args;
    public final SelectionFlow stateFlow2;

    public CategoriesViewModel(BillingService billingService, SelectionViewModel selectionViewModel) {
        this.dataSource = billingService;
        this.args = selectionViewModel;
        this.stateFlow2 = selectionViewModel.selectionFlow;
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        // Only the loader's job is stored in loadJob. The change-listener job is launched without
        // being kept.
        this.loadJob = CoroutineBuilders.launch(this.scope, null, 0, new CategoriesLoader(this, null), 3);
        CoroutineBuilders.launch(this.scope, null, 0, new ChangeListenerBinder(this, null), 3);
    }

    @Override
    public final Object initialState() {
        return new CategoriesListState(g_2.c);
    }
}
