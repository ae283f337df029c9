package app.refresh;

import app.flow3.FormViewModel;
import app.items2.ItemRepository;

public final class AccountConflictStateProvider extends FormViewModel {
    public final ItemRepository source;

    public AccountConflictStateProvider(ItemRepository accountRepository) {
        this.source = accountRepository;
    }

    @Override
    public final Object initialState() {
        // Each call returns a fresh state that is not loading.
        return new AccountConflictState();
    }
}
