/*
 * One FlowCollector class serves three flows of a SellersViewModel, and kind chooses the branch.
 * Sellers-list and status emissions update the view model's state through a compare-and-set loop.
 * Selection actions either launch a delete coroutine or send a navigation event.
 */
package app.sellers;

import app.listing.DeleteItems;

import app.listing.NavigateUp;

import app.listing.ListingEvent;

import app.sync.SyncStatus;

import kotlinx.collections.immutable.ExtensionsKt;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.List;

import java.util.Set;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SellersStateCollector implements FlowCollector<Object> {
  // 0 collects the sellers list, 1 the selection actions, any other value the request status.
  public final int kind;
  
  public final SellersViewModel viewModel;
  
  public SellersStateCollector(SellersViewModel paramSellersViewModel, int paramInt) {
    this.kind = paramInt;
    this.viewModel = paramSellersViewModel;
  }
  
  @Override
  public final Object emit(Object paramObject, Continuation<? super Unit> paramContinuation) {
    Object result = Unit.INSTANCE;
    boolean inProgress = false;
    int kind = this.kind;
    SellersViewModel sellersViewModel = this.viewModel;
    switch (kind) {
      case 0: {
        List list = (List)paramObject;
        MutableStateFlow state = sellersViewModel.state;
        Object value;
        // Retries until the update is applied to the latest state.
        while (!state.compareAndSet(value = state.getValue(), SellersListState.copyState$default((SellersListState)value, ExtensionsKt.toPersistentList((Iterable)list), false, null, 6))) {}
        return result;
      }
      case 1: {
        ListingEvent selectionAction = (ListingEvent)paramObject;
        if (selectionAction instanceof DeleteItems) {
          Set selectedItems = ((DeleteItems)selectionAction).selectedItems;
          // Deletion runs as a separate coroutine in the view model's scope, so emit returns
          // without waiting for it.
          BuildersKt.launch(sellersViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteSelectedItemsTask(selectedItems, sellersViewModel));
        } else if (selectionAction instanceof NavigateUp) {
          // send may suspend; in that case the suspended marker is returned so the caller resumes
          // later.
          Object sent = sellersViewModel.events.send(new NavigateToSellerFormScreen(((NavigateUp)selectionAction).itemId), paramContinuation);
          if (sent == CoroutineSingletons.COROUTINE_SUSPENDED)
            result = sent; 
        } 
        // Any other action type is ignored, and emit returns Unit.
        return result;
      }
      default: {
        // The add button is enabled for every status except IN_PROGRESS.
        if ((SyncStatus)paramObject == SyncStatus.IN_PROGRESS)
          inProgress = true; 
        MutableStateFlow state = sellersViewModel.state;
        Object value;
        // Retries until the update is applied to the latest state.
        while (!state.compareAndSet(value = state.getValue(), SellersListState.copyState$default((SellersListState)value, null, !inProgress, null, 5))) {}
        return result;
      }
    } 
  }
}
