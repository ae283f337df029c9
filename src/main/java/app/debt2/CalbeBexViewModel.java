/*
 * Runs a form whose state type is CalbeBexState. It launches an amount-update coroutine when
 * built, supplies the starting state, and checks that typed customer text matches a chosen
 * customer. State changes go through compareAndSet on the shared state flow, so an update made at
 * the same moment is not overwritten.
 */
package app.debt2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlow;

import app.flow3.FormViewModel;

import app.flow6.StringRes;

import kotlinx.collections.immutable.ExtensionsKt;

import app.currency2.CurrencyDefaults;

import app.ui9.StringResources;

import app.time.CurrentTimeKt;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.coroutine.state.CredentialResolver;

import api.ItemRepository;

import orders.suspend.ProductApiRepository;

public final class CalbeBexViewModel extends FormViewModel<CalbeBexState> {
    public final ProductApiRepository navigator;
    public final ItemRepository debtUseCase;
    public final CredentialResolver store;

    public CalbeBexViewModel(ProductApiRepository navigator, ItemRepository debtUseCase, CredentialResolver store) {
        this.navigator = navigator;
        this.debtUseCase = debtUseCase;
        this.store = store;

        // Launched once per instance in scope with the default start, so amountUpdate starts as
        // soon as the view model is built.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> AmountUpdateSuspendKt.amountUpdate(this, c));
    }

    @Override
    public final CalbeBexState initialState() {
        // Starts with today's date in the system default time zone, no suggestions and no
        // customer, empty name and sum, CurrencyDefaults.EMPTY and payment option 1, because 0
        // would be rejected.
        return new CalbeBexState(false, TimeZoneKt.toLocalDateTime(CurrentTimeKt.currentTime(), TimeZone.Companion.currentSystemDefault()).getDate(), ExtensionsKt.persistentListOf(), false, null, "", null, "", null, CurrencyDefaults.EMPTY, 1, null);
    }

    // Returns false and sets the full name error when a name is typed but no customer is selected.
    public final boolean validateFullName() {
        StateFlow<CalbeBexState> uiState = this.stateFlow;
        // Empty text passes even with no customer, so clearing the field never raises this error.
        if (((CalbeBexState) uiState.getValue()).fullName.length() > 0 && ((CalbeBexState) uiState.getValue()).customer == null) {
            StringRes stringRes = new StringRes(StringResources.orderFormClientNotSelectedError);
            // Retries until compareAndSet succeeds. If another update changes the state between
            // getValue and compareAndSet, the copy is rebuilt from the newer value.
            while (true) {
                MutableStateFlow state = this.state;
                Object value = state.getValue();
                CalbeBexState calbeBexState = (CalbeBexState) value;
                // Mask 4031 keeps every field except fullNameError (bit 64), so the nulls, falses
                // and 0 passed in are ignored and never trip copy's checks.
                if (state.compareAndSet(value, CalbeBexState.copy(calbeBexState, false, null, null, false, null, null, stringRes, null, null, null, 0, null, 4031))) {
                    return false;
                }
            }
        }
        return true;
    }
}
