/*
 * Form view model for one category, identified by categoryId, whose state starts as the default
 * CategoryFormState. The constructor stores the billing service, movement repository and
 * credential resolver, then launches three coroutines in the inherited scope, each handed this
 * view model.
 */
package app.conversation;

import java.util.List;
import java.util.UUID;

import app.coroutine.state.CredentialResolver;
import app.flow3.FormViewModel;
import app.flow5.BillingService;
import app.movement.MovementRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CategoryFormViewModel extends FormViewModel<CategoryFormState> {
    public final MovementRepository productStore;
    public final CredentialResolver database;
    public final UUID categoryId;
    public List items;
    public Job job;
    public final BillingService repository;

    public CategoryFormViewModel(BillingService repository, MovementRepository productStore, CredentialResolver database, UUID uuid) {
        this.repository = repository;
        this.productStore = productStore;
        this.database = database;
        this.categoryId = uuid;
        // The launches come after every final field is assigned, because each lambda receives this
        // and may read those fields once it runs. The order of launching does not fix the order in
        // which the coroutines finish.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAttachmentsLambda(this));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteItemsLambda(this));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshStateLambda(this));
    }

    @Override
    public final CategoryFormState initialState() {
        return new CategoryFormState();
    }
}
