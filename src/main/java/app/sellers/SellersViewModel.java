/*
 * View model for the sellers list. Its constructor launches a sellers-loading coroutine and two
 * observer coroutines in its scope, and it exposes the selection view model's state flow.
 */
package app.sellers;

import app.data.SellersRepository;

import kotlinx.coroutines.Job;

import app.listing.SelectionViewModel;

import kotlinx.coroutines.flow.StateFlow;

import app.sync.SyncViewModel;

import kotlinx.collections.immutable.ExtensionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.flow3.FormViewModel;

public final class SellersViewModel extends FormViewModel<SellersListState> {
  public final SellersRepository repository;
  
  public final SelectionViewModel source;
  
  public final SyncViewModel statusProvider;
  
  public final StateFlow sellersFlow;
  
  public Job loadJob;
  public Job searchJob;
  
  public SellersViewModel(SellersRepository paramSellersRepository, SelectionViewModel paramSelectionViewModel, SyncViewModel paramStatusProvider) {
    this.repository = paramSellersRepository;
    this.source = paramSelectionViewModel;
    this.statusProvider = paramStatusProvider;
    // sellersFlow is read from the selection view model once, before any coroutine starts.
    this.sellersFlow = paramSelectionViewModel.getStateFlow();
    Job cancellable = this.loadJob;
    if (cancellable != null)
      cancellable.cancel((java.util.concurrent.CancellationException) null); 
    LoadSellersTask loadSellersTask = new LoadSellersTask(this);
    // Only the load coroutine's Job is stored; the other two launches keep no handle here.
    this.loadJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadSellersTask);
    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveEventsTask(this));
    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveCommandsTask(this));
  }
  
  @Override
  public final SellersListState initialState() {
    // Starts with no sellers, the add button disabled and no error.
    return new SellersListState(ExtensionsKt.persistentListOf(), false, null);
  }
}
