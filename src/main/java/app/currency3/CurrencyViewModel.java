package app.currency3;

import app.flow3.FormViewModel;

import app.coroutine.state.CredentialResolver;

import kotlin.collections.EmptyList;

import app.util.xa_2;

public final class CurrencyViewModel extends FormViewModel {
  public final CredentialResolver repository;

  public CurrencyViewModel(CredentialResolver repository) {
    // Assigned before the loader is built with this, so the loader sees the repository.
    this.repository = repository;
    CurrencyStateLoader loader = new CurrencyStateLoader(this, null, null);
    xa_2.v(this.scope, null, 0, loader, 3);
  }

  @Override
  public final Object initialState() {
    return new CurrencyState(EmptyList.b);
  }
}
