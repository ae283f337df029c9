/*
 * Form view model for the promo code screen, built on FormViewModel with PromoCodesState. Creating
 * it starts an InitialPromoCodesLoader in the view model's scope, and refresh starts another. Both
 * launches use the default start and no extra context.
 */
package promo;

import app.auth2.TokenValidator;
import app.entitlement.EntitlementUseCase;
import app.flow3.FormViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PromoCodesViewModel extends FormViewModel<PromoCodesState> {
    public final TokenValidator repository;
    public final EntitlementUseCase useCase;

    public PromoCodesViewModel(TokenValidator tokenValidator, EntitlementUseCase entitlementUseCase) {
        this.repository = tokenValidator;
        this.useCase = entitlementUseCase;
        // The load runs on this.scope, so it ends with that scope. Each refresh call launches a
        // separate loader of its own.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new InitialPromoCodesLoader(this).invoke(continuation));
    }

    /** Loads again whether the user holds a plan (after a promo code was applied). */
    public final void refresh() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new InitialPromoCodesLoader(this).invoke(continuation));
    }

    @Override
    public final PromoCodesState initialState() {
        // Starting point before any load: nothing loading, no premium permission, no errors and no
        // dialogs shown.
        return new PromoCodesState(false, false, "", null, null, false, false);
    }
}
