package app.sync6;

import a10.j1_2;

import app.flow3.FormViewModel;
import app.search.SearchRepository;

import kotlin.jvm.internal.Intrinsics;

import app.util.xa_2;

import x00.m1_2;
import x00.u1_2;

/**
 * Holds the search UI state and keeps a reference to the most recent search job only.
 */
public final class SearchViewModel extends FormViewModel {
    public final SearchRepository repository;
    public u1_2 searchJob;

    public SearchViewModel(SearchRepository repository) {
        this.repository = repository;
        // Starts ConnectContinuation on the view-model scope as soon as the model is built.
        xa_2.v(this.scope, null, 0, new ConnectContinuation(this, null), 3);
    }

    @Override
    public final Object initialState() {
        return new SearchState("", false);
    }

    /**
     * Every state change below retries while i(value, next) returns false, rereading the current
     * value each time.
     */
    public final void onEvent(SearchEvent searchEvent) {
        Intrinsics.checkNotNullParameter(searchEvent, "event");
        boolean areEqual = Intrinsics.areEqual(searchEvent, SearchControlEvent.clear);
        j1_2 mutableState = this.state;
        if (areEqual) {
            // Clear runs a null search first, then resets to an empty, hidden field.
            performSearch(null);
            Object value;
            do {
                value = mutableState.getValue();
                ((SearchState) value).getClass();
            } while (!mutableState.i(value, new SearchState("", false)));
        } else {
            boolean isToggle = Intrinsics.areEqual(searchEvent, SearchControlEvent.toggle);
            tv.b_2 stateFlow = this.stateFlow;
            if (isToggle) {
                // Hiding a field that is showing first empties the query (mask 2 keeps the flag)
                // and runs a null search. Example: ("ab", true) becomes ("", true), then after the
                // flip ("", false).
                if (((SearchState) stateFlow.getValue()).showSearchTextField) {
                    Object value2;
                    do {
                        value2 = mutableState.getValue();
                    } while (!mutableState.i(value2, SearchState.copy$default((SearchState) value2, "", false, 2)));
                    performSearch(null);
                }
                Object value3;
                SearchState searchState;
                do {
                    value3 = mutableState.getValue();
                    searchState = (SearchState) value3;
                } while (!mutableState.i(value3, SearchState.copy$default(searchState, null, !searchState.showSearchTextField, 1)));
            } else if (searchEvent instanceof OnSearchQueryChanged) {
                Object value4;
                String query;
                do {
                    value4 = mutableState.getValue();
                    SearchState searchState2 = (SearchState) value4;
                    OnSearchQueryChanged onSearchQueryChanged = (OnSearchQueryChanged) searchEvent;
                    searchState2.getClass();
                    query = onSearchQueryChanged.query;
                    Intrinsics.checkNotNullParameter(query, "searchQuery");
                } while (!mutableState.i(value4, new SearchState(query, true)));
                performSearch(((SearchState) stateFlow.getValue()).searchQuery);
            }
        }
    }

    /**
     * A null argument is passed for clear and hide.
     */
    public final void performSearch(String str) {
        m1_2 job = this.searchJob;
        // Any earlier job is passed to b before searchJob is replaced, so only the newest job
        // stays referenced.
        if (job != null) {
            job.b(null);
        }
        SearchContinuation searchContinuation = new SearchContinuation(str, this, null);
        this.searchJob = xa_2.v(this.scope, null, 0, searchContinuation, 3);
    }
}
