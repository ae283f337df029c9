package app.ui.form;

import app.coroutines2.SettingsGateway;
import app.flow3.FormViewModel;
import app.items2.ItemRepository;
import app.util.CoroutineBuilders;

public final class RegistrationViewModel extends FormViewModel {
    public final ItemRepository repository;
    public final SettingsGateway settingsGateway;

    /**
     * Both fields are assigned before the launch, so the block, which is handed this, never sees
     * them unassigned.
     */
    public RegistrationViewModel(ItemRepository repository, SettingsGateway router) {
        this.repository = repository;
        this.settingsGateway = router;
        // Mask 3: default context and start mode
        CoroutineBuilders.launch(this.scope, null, 0, new RegistrationLaunchBlock(this, null), 3);
    }

    /**
     * A fresh default state is built on every call.
     */
    @Override
    public final Object initialState() {
        return new RegistrationState();
    }
}
