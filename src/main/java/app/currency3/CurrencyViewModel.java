package app.currency3;

import app.flow3.FormViewModel;

import app.coroutine.state.CredentialResolver;
import app.sync6.Search;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CurrencyViewModel extends FormViewModel<CurrencyState> {
  public final CredentialResolver repository;

  public CurrencyViewModel(CredentialResolver repository) {
    // Assigned before the loader is built with this, so the loader sees the repository.
    this.repository = repository;
    CurrencyStateLoader loader = new CurrencyStateLoader(this, "");
    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> loader.load(continuation));
  }

  /** Each search of the picker's search bar (app.sync6.Search) loads the currencies that match its query. */
  public final void onSearchEvent(Object event) {
    String query = ((app.sync6.Search) event).searchQuery;
    CurrencyStateLoader loader = new CurrencyStateLoader(this, query == null ? "" : query);
    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> loader.load(continuation));
  }

  @Override
  public final CurrencyState initialState() {
    return new CurrencyState(EmptyList.INSTANCE);
  }

  /**
   * The currency picker's search: each query that the search view model sends loads the currencies
   * whose code or name holds it (all of them for an empty or cleared query).
   */
  public final void onSearchEvent(Object event) {
    if (event instanceof Search) {
      String query = ((Search) event).searchQuery;
      CurrencyStateLoader loader = new CurrencyStateLoader(this, query == null ? "" : query);
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> loader.load(continuation));
    }
  }
}
