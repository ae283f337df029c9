/*
 * Form view model whose starting state is a fresh default ForgotPasswordState each time; it also
 * holds the ItemRepository it was given.
 */
package auth;

import app.flow3.FormViewModel;
import app.items2.ItemRepository;

public final class ForgotPasswordViewModel extends FormViewModel<ForgotPasswordState> {

    public final ItemRepository store;

    public ForgotPasswordViewModel( ItemRepository store) {
        this.store = store;
    }

    @Override
    public final ForgotPasswordState initialState() {
        return new ForgotPasswordState();
    }
}
