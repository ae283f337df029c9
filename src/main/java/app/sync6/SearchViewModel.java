/*
 * Holds the search bar's state and turns search events into state updates and background searches.
 * The state lives in a MutableStateFlow from the base view model and changes only through
 * compare-and-set loops. Clear, closing toggle, query change and repository signals all call
 * performSearch. performSearch cancels the previous search job before launching the next, so a
 * newer search always replaces an older one.
 */
package app.sync6;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.flow3.FormViewModel;
import app.search.SearchRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Job;

public final class SearchViewModel extends FormViewModel<SearchState> {
    public final SearchRepository repository;
    /**
     * The last launched search, or null before the first one; replaced on each performSearch call.
     */
    public Job searchJob;

    public SearchViewModel(SearchRepository repository) {
        this.repository = repository;
        // At construction, launches a coroutine in the view model's scope that runs connect with
        // this instance.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ConnectContinuationKt.connect(this, continuation));
    }

    @Override
    public final SearchState initialState() {
        // Starts with an empty query and the text field hidden.
        return new SearchState("", false);
    }

    public final void onEvent(SearchEvent searchEvent) {
        Intrinsics.checkNotNullParameter(searchEvent, "event");
        // Control events are matched with equals; because SearchControlEvent keeps identity
        // equality, only the shared clear and toggle instances match.
        boolean areEqual = Intrinsics.areEqual(searchEvent, SearchControlEvent.clear);
        MutableStateFlow mutableState = this.state;
        if (areEqual) {
            // Clear launches a search with no query, replacing any running one, and then resets
            // the state to an empty, hidden field.
            performSearch(null);
            Object value;
            // Retries until the swap succeeds against the value just read, so a stale value never
            // overwrites a concurrent update.
            do {
                value = mutableState.getValue();
                ((SearchState) value).getClass();
            } while (!mutableState.compareAndSet(value, new SearchState("", false)));
        } else {
            boolean isToggle = Intrinsics.areEqual(searchEvent, SearchControlEvent.toggle);
            StateFlow stateFlow = this.stateFlow;
            if (isToggle) {
                // Closing the field empties the query and runs a search with no query before the
                // flag flips. From ("abc", shown), the first loop gives ("", shown) and the loop
                // below gives ("", hidden); from ("", hidden) only the flip runs, giving ("",
                // shown).
                if (((SearchState) stateFlow.getValue()).showSearchTextField) {
                    Object value2;
                    do {
                        value2 = mutableState.getValue();
                    } while (!mutableState.compareAndSet(value2, SearchState.copy$default((SearchState) value2, "", false, 2)));
                    performSearch(null);
                }
                Object value3;
                SearchState searchState;
                do {
                    value3 = mutableState.getValue();
                    searchState = (SearchState) value3;
                } while (!mutableState.compareAndSet(value3, SearchState.copy$default(searchState, null, !searchState.showSearchTextField, 1)));
            } else if (searchEvent instanceof OnSearchQueryChanged) {
                // A text change stores the new query, forces the field visible, then searches with
                // the query read back from the state flow; any other event type changes nothing.
                Object value4;
                String query;
                do {
                    value4 = mutableState.getValue();
                    SearchState searchState2 = (SearchState) value4;
                    OnSearchQueryChanged onSearchQueryChanged = (OnSearchQueryChanged) searchEvent;
                    searchState2.getClass();
                    query = onSearchQueryChanged.query;
                    Intrinsics.checkNotNullParameter(query, "searchQuery");
                } while (!mutableState.compareAndSet(value4, new SearchState(query, true)));
                performSearch(((SearchState) stateFlow.getValue()).searchQuery);
            }
        }
    }

    /** Each change signal of the repository runs the current search again. */
    public final void onCategoriesChanged(Unit unit) {
        // Reads the query from the current state, so a repository change reruns whatever text is
        // shown, including an empty string.
        performSearch(((SearchState) this.stateFlow.getValue()).searchQuery);
    }

    /**
     * Cancels the previous job before launching the next, so an older query's search does not keep
     * running; clear and closing the field pass null.
     */
    public final void performSearch(String str) {
        Job job = this.searchJob;
        if (job != null) {
            job.cancel(null);
        }
        this.searchJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SearchContinuationKt.runSearch(this, str, continuation));
    }
}
