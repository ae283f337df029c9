package app.conversation;

import java.util.List;
import java.util.UUID;

import app.coroutine.state.CredentialResolver;
import app.flow3.FormViewModel;
import app.flow5.BillingService;
import app.movement.MovementRepository;
import app.util.CoroutineBuilders;

import jobs.RecordAdapters;

public final class CategoryFormViewModel extends FormViewModel {
    public final MovementRepository productStore;
    public final CredentialResolver database;
    public final UUID categoryId;
    public List items;
    public RecordAdapters job;
    public final BillingService repository;

    /**
     * All fields are assigned before the three coroutines launch in scope, so the launched blocks
     * always see them set.
     */
    public CategoryFormViewModel(BillingService repository, MovementRepository productStore, CredentialResolver database, UUID uuid) {
        this.repository = repository;
        this.productStore = productStore;
        this.database = database;
        this.categoryId = uuid;
        CoroutineBuilders.launch(scope, null, 0, new LoadAttachmentsLambda(this, null), 3);
        CoroutineBuilders.launch(scope, null, 0, new DeleteItemsLambda(this, null), 3);
        CoroutineBuilders.launch(scope, null, 0, new RefreshStateLambda(this, null), 3);
    }

    @Override
    public final Object initialState() {
        return new CategoryFormState();
    }
}
