/*
 * View model for the currency picker's state, starting from an empty list and filled by
 * CurrencyStateLoader coroutines launched in its scope. The constructor starts a load with an
 * empty query; each search cancels the running load before launching one for its own query, so
 * loadJob holds the latest load.
 */
package app.currency3;

import app.flow3.FormViewModel;

import app.coroutine.state.CredentialResolver;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class CurrencyViewModel extends FormViewModel<CurrencyState> {
  public final CredentialResolver repository;
  private Job loadJob;

  public CurrencyViewModel(CredentialResolver repository) {
    this.repository = repository;
    CurrencyStateLoader loader = new CurrencyStateLoader(this, "");
    // The job is kept so that the first search can cancel it.
    this.loadJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> loader.load(continuation));
  }

  /** Each search of the picker's search bar (app.sync6.Search) loads the currencies that match its query. */
  public final void onSearchEvent(Object event) {
    String query = ((app.sync6.Search) event).searchQuery;
    // A null query is loaded as an empty string, the same as the first load.
    CurrencyStateLoader loader = new CurrencyStateLoader(this, query == null ? "" : query);
    if (this.loadJob != null) {
      this.loadJob.cancel((CancellationException) null);
    }
    this.loadJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> loader.load(continuation));
  }

  @Override
  public final CurrencyState initialState() {
    return new CurrencyState(EmptyList.INSTANCE);
  }
}
