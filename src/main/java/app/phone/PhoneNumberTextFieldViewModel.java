/*
 * Handles phone-number field events. onEvent turns each PhoneNumberEvent into a coroutine launched
 * in the inherited scope, a flip of the country-list flag in the inherited state flow, or both.
 * QueryUpdater gets the event's county code, and ListUpdater gets a search string or null.
 */
package app.phone;

import app.flow3.FormViewModel;
import app.locale.LocaleRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PhoneNumberTextFieldViewModel extends FormViewModel<PhoneNumberTextFieldState> {

    public final LocaleRepository repository;

    public PhoneNumberTextFieldViewModel(LocaleRepository localerepository) {
        repository = localerepository;
    }

    @Override
    public final PhoneNumberTextFieldState initialState() {
        return new PhoneNumberTextFieldState(null, false, ExtensionsKt.persistentListOf());
    }

    public final void onEvent(PhoneNumberEvent phonenumberevent) {
        Intrinsics.checkNotNullParameter(phonenumberevent, "event");
        // Checks run in order and stop at the first match; an event of any other kind is ignored.
        if(phonenumberevent instanceof OnViewAppeared) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryUpdater(this, ((OnViewAppeared)phonenumberevent).countyCode));
            return;
        }
        if(Intrinsics.areEqual(phonenumberevent, PhoneNumberSingletonEvents.second)) {
            // launch returns at once, so the list flips right away without waiting for the
            // null-query ListUpdater job.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListUpdater(this, null));
            toggleCountryList();
            return;
        }
        if(Intrinsics.areEqual(phonenumberevent, PhoneNumberSingletonEvents.first)) {
            toggleCountryList();
            return;
        }
        if(phonenumberevent instanceof SearchCounties)
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListUpdater(this, ((SearchCounties)phonenumberevent).county));
    }

    /**
     * Lock-free update: read the state, build a copy with the flag inverted, and retry if another
     * writer changed the value between the read and compareAndSet.
     */
    public final void toggleCountryList() {
        MutableStateFlow mutablestate;
        PhoneNumberTextFieldState phonenumbertextfieldstate;
        Object obj;
      Label_0009:
        do {
            mutablestate = state;
            obj = mutablestate.getValue();
            phonenumbertextfieldstate = (PhoneNumberTextFieldState)obj;
            if(mutablestate.compareAndSet(obj, PhoneNumberTextFieldState.copy$default(phonenumbertextfieldstate, null, !phonenumbertextfieldstate.showCountryList, null, 5)))
                break Label_0009;
        } while(true);
    }
}
