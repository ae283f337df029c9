package app.phone;

import app.flow3.FormViewModel;
import app.locale.LocaleRepository;
import app.trie.Trie;
import app.util.CoroutineBuilders;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PhoneNumberTextFieldViewModel extends FormViewModel {

    public final LocaleRepository repository;

    public PhoneNumberTextFieldViewModel(LocaleRepository localerepository) {
        repository = localerepository;
    }

    @Override
    public final Object initialState() {
        // Starts with no default code, the list hidden and an empty country group.
        return new PhoneNumberTextFieldState(null, false, Trie.EMPTY);
    }

    public final void onEvent(PhoneNumberEvent phonenumberevent) {
        Intrinsics.checkNotNullParameter(phonenumberevent, "event");
        if(phonenumberevent instanceof OnViewAppeared) {
            CoroutineBuilders.launch$default(scope, null, 0, new QueryUpdater(this, ((OnViewAppeared)phonenumberevent).countyCode, null), 3);
            return;
        }
        // second reloads the list with a null query and also flips visibility; first, below, only
        // flips it.
        if(Intrinsics.areEqual(phonenumberevent, PhoneNumberSingletonEvents.second)) {
            CoroutineBuilders.launch$default(scope, null, 0, new ListUpdater(this, null, null), 3);
            toggleCountryList();
            return;
        }
        if(Intrinsics.areEqual(phonenumberevent, PhoneNumberSingletonEvents.first)) {
            toggleCountryList();
            return;
        }
        // Any other event type falls through and is ignored.
        if(phonenumberevent instanceof SearchCounties)
            CoroutineBuilders.launch$default(scope, null, 0, new ListUpdater(this, ((SearchCounties)phonenumberevent).county, null), 3);
    }

    public final void toggleCountryList() {
        MutableStateFlow mutablestate;
        PhoneNumberTextFieldState phonenumbertextfieldstate;
        Object obj;
      // Compare-and-set retry loop: a write that lands between the read and the set forces another
      // pass, so no toggle is lost.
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
