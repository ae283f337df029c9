package app.sellers;

import app.data.SellersRepository;

import app.jobs.Cancellable;

import app.jobs.LoadJob;

import app.listing.SelectionViewModel;

import app.selection.SelectionFlow;

import app.status.StatusProvider;

import app.trie.TrieConstants;

import app.util.CoroutineBuilders;

import app.flow3.FormViewModel;

/**
 * View model for the sellers list; the constructor starts loading and both observers at once.
 */
public final class SellersViewModel extends FormViewModel {
  public final SellersRepository repository;
  
  public final SelectionViewModel source;
  
  public final StatusProvider statusProvider;
  
  public final SelectionFlow sellersFlow;
  
  public LoadJob loadJob;
  
  public SellersViewModel(SellersRepository paramSellersRepository, SelectionViewModel paramSelectionViewModel, StatusProvider paramStatusProvider) {
    this.repository = paramSellersRepository;
    this.source = paramSelectionViewModel;
    this.statusProvider = paramStatusProvider;
    this.sellersFlow = paramSelectionViewModel.selectionFlow;
    Cancellable cancellable = this.loadJob;
    if (cancellable != null)
      cancellable.cancel(null); 
    LoadSellersTask loadSellersTask = new LoadSellersTask(this, null, null);
    // Only the load job is kept so it can be cancelled; the two observer coroutines are not
    // tracked.
    this.loadJob = CoroutineBuilders.launch(this.scope, null, 0, loadSellersTask, 3);
    CoroutineBuilders.launch(this.scope, null, 0, new ObserveEventsTask(this, null), 3);
    CoroutineBuilders.launch(this.scope, null, 0, new ObserveCommandsTask(this, null), 3);
  }
  
  @Override
  public final Object initialState() {
    // Starts with an empty list, the add button disabled and no error.
    return new SellersListState(TrieConstants.EMPTY, false, null);
  }
}
