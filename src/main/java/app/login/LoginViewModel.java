/*
 * Turns login screen events into state updates, dialog effects or background coroutines. onEvent
 * checks the event against the action singletons and the three data events in turn, and handles
 * only the first match. submitLogin, and validateAndLogin once validation passes, launch helpers
 * in the view model's scope. Text and country code events rewrite LoginState through
 * compare-and-set retry loops, and the remaining actions submit a LoginDialogEffect.
 */
package app.login;

import app.coroutines2.SettingsGateway;

import app.flow3.FormViewModel;

import app.flow3.ValidatedField;

import app.items2.ItemRepository;

import app.flow6.InputError;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import app.validation.PresetRule;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoginViewModel extends FormViewModel<LoginState> {

    public final SettingsGateway analytics;

    public final ItemRepository loginRepository;

    /**
     * Neither collaborator is checked for null here.
     */
    public LoginViewModel(ItemRepository loginRepository, SettingsGateway analytics) {
        this.loginRepository = loginRepository;
        this.analytics = analytics;
    }

    @Override // app.flow3.FormViewModel
    public final LoginState initialState() {
        return new LoginState();
    }

    public final void onEvent(LoginEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.equals(LoginActionEvent.submitLogin)) {
            // Launched without running field validation first, unlike validateAndLogin below.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProfileUpdater(this).run(continuation));
            return;
        }
        if (event.equals(LoginActionEvent.validateAndLogin)) {
            // Both fields use the PresetRule.second rule. Each ValidatedField carries a reducer
            // that writes its error into the state: mask 223 replaces only phoneNumberError and
            // mask 127 only passwordError. LoginSubmitter runs only when validateFields returns
            // true.
            if (validateFields(new ValidatedField(this.stateFlow.getValue().phoneNumber, CollectionsKt.listOf(PresetRule.second), (s, error) -> LoginState.copy$default((LoginState) s, false, null, null, null, null, (InputError) error, null, null, 223), 2), new ValidatedField(this.stateFlow.getValue().password, CollectionsKt.listOf(PresetRule.second), (s, error) -> LoginState.copy$default((LoginState) s, false, null, null, null, null, null, null, (InputError) error, 127), 2))) {
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoginSubmitter(this).submit(continuation));
                return;
            }
            return;
        }
        boolean countryCodeSelected = event instanceof CountryPhoneCodeSelected;
        MutableStateFlow state = this.state;
        if (countryCodeSelected) {
            Object value;
            do {
                // Retry until compareAndSet succeeds against the value just read, so a concurrent
                // update is never overwritten; mask 253 replaces only countryPhoneCode.
                value = state.getValue();
            } while (!state.compareAndSet(value, LoginState.copy$default((LoginState) value, false, ((CountryPhoneCodeSelected) event).countryPhoneCode, null, null, null, null, null, null, 253)));
            return;
        }
        if (event.equals(LoginActionEvent.showPasswordField)) {
            submit(LoginDialogEffect.hideLoading);
            return;
        }
        if (event.equals(LoginActionEvent.showCountryPicker)) {
            submit(LoginDialogEffect.showLoading);
            return;
        }
        if (event.equals(LoginActionEvent.goBack)) {
            submit(LoginDialogEffect.showError);
            return;
        }
        if (event.equals(LoginActionEvent.dismissError)) {
            Object value;
            do {
                // Mask 247 clears only bit 8, so errorAlertDialogMessage becomes null and the rest
                // of the state is kept.
                value = state.getValue();
            } while (!state.compareAndSet(value, LoginState.copy$default((LoginState) value, false, null, null, null, null, null, null, null, 247)));
        } else if (event instanceof PasswordChanged) {
            Object value;
            do {
                // Mask 191 replaces only password; any existing passwordError stays as it was.
                value = state.getValue();
            } while (!state.compareAndSet(value, LoginState.copy$default((LoginState) value, false, null, null, null, null, null, ((PasswordChanged) event).value, null, 191)));
        } else if (event instanceof PhoneNumberChanged) {
            Object value;
            do {
                // Mask 239 replaces only phoneNumber; phoneNumberError is left unchanged.
                value = state.getValue();
            } while (!state.compareAndSet(value, LoginState.copy$default((LoginState) value, false, null, null, null, ((PhoneNumberChanged) event).value, null, null, null, 239)));
        }
    }
}
