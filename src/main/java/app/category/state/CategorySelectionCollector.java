/*
 * One collector type serves two flows of a CategoriesViewModel, chosen by $r8$classId. With 0,
 * each emitted list of categories becomes the new state. With any other value, it reacts to
 * listing events: DeleteItems starts a deletion, NavigateUp sends a navigation event, and others
 * are ignored. emit returns Unit unless the send suspends.
 */
package app.category.state;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.listing.DeleteItems;
import app.listing.NavigateUp;
import app.listing.ListingEvent;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CategorySelectionCollector implements FlowCollector {
    /**
     * Picks the branch in emit: 0 for category lists, any other value for ListingEvent handling.
     */
    public final int $r8$classId;
    public final CategoriesViewModel this$0;

    public CategorySelectionCollector(CategoriesViewModel categoriesViewModel, int i) {
        this.$r8$classId = i;
        this.this$0 = categoriesViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CategoriesListState obj2;
        Unit unit = Unit.INSTANCE;
        CategoriesViewModel categoriesViewModel = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                List list = (List) obj;
                MutableStateFlow<CategoriesListState> state = categoriesViewModel.state;
                // Replace the categories list, retrying until the state update wins
                do {
                    // The current value is read only for compareAndSet, since the new state
                    // ignores it; the loop ends on its first pass unless another writer changes
                    // the state in between.
                    obj2 = state.getValue();
                } while (!state.compareAndSet(obj2, new CategoriesListState(ExtensionsKt.toImmutableList(list))));
                return unit;
            default:
                ListingEvent selectionAction = (ListingEvent) obj;
                if (selectionAction instanceof DeleteItems) {
                    // Deletion runs in its own coroutine on the view model's scope, so emit
                    // returns without waiting for it.
                    BuildersKt.launch(categoriesViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteSelectedItems(categoriesViewModel, ((DeleteItems) selectionAction).selectedItems));
                } else if (selectionAction instanceof NavigateUp) {
                    // Sends a NavigateToCategoryForm carrying the event's item id; this call may
                    // suspend.
                    Object handle = categoriesViewModel.events.send(new NavigateToCategoryForm(((NavigateUp) selectionAction).itemId), continuation);
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // A finished send is reduced to Unit; only the COROUTINE_SUSPENDED marker is
                    // passed back, so the caller suspends as well.
                    if (handle != coroutineSingletons) {
                        handle = unit;
                    }
                    if (handle == coroutineSingletons) {
                        return handle;
                    }
                }
                return unit;
        }
    }
}
