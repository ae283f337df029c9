/*
 * Form view model for the change-password screen, keeping an ItemRepository.
 */
package app.changepassword;

import app.flow3.FormViewModel;

import app.items2.ItemRepository;

public final class ChangePasswordViewModel extends FormViewModel<ChangePasswordState> {
    public final ItemRepository repository;

    public ChangePasswordViewModel(ItemRepository repository) {
        this.repository = repository;
    }

    @Override
    public final ChangePasswordState initialState() {
        // Starts not loading, with both strings empty, no errors and neither dialog shown.
        return new ChangePasswordState(false, "", null, "", null, null, false);
    }
}
