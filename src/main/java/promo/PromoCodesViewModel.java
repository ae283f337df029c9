package promo;

import app.auth2.TokenValidator;
import app.entitlement.EntitlementUseCase;
import app.flow3.FormViewModel;
import app.util.CoroutineBuilders;

/**
 * View model for promo code entry.
 */
public final class PromoCodesViewModel extends FormViewModel {
    public final TokenValidator repository;
    public final EntitlementUseCase useCase;

    public PromoCodesViewModel(TokenValidator tokenValidator, EntitlementUseCase entitlementUseCase) {
        this.repository = tokenValidator;
        this.useCase = entitlementUseCase;
        // The launch comes last, after both fields are assigned, because the loader is given this.
        CoroutineBuilders.launch(this.viewModelScope, null, 0, new InitialPromoCodesLoader(this, null), 3);
    }

    @Override
    public final Object initialState() {
        return new PromoCodesState(false, false, "", null, null, false, false);
    }
}
