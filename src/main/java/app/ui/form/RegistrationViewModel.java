/*
 * A form view model over RegistrationState that starts from the default-built form. Its
 * constructor stores the repository and settings gateway, then launches a coroutine in the
 * inherited scope that runs ObserveStateContinuationKt.observeState for this model.
 */
package app.ui.form;

import app.coroutines2.SettingsGateway;
import app.flow3.FormViewModel;
import app.items2.ItemRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RegistrationViewModel extends FormViewModel<RegistrationState> {
    public final ItemRepository repository;
    public final SettingsGateway settingsGateway;

    public RegistrationViewModel(ItemRepository repository, SettingsGateway router) {
        // Both fields are assigned before the coroutine is launched below, so observeState can
        // read them whenever it first runs.
        this.repository = repository;
        this.settingsGateway = router;
        // Default context and start mode
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ObserveStateContinuationKt.observeState(this, continuation));
    }

    @Override
    public final RegistrationState initialState() {
        return new RegistrationState();
    }
}
