package promo

import kotlinx.coroutines.flow.update

/** The promo-code screen's first load: whether the user already holds a plan, shown while loading. */
class InitialPromoCodesLoader(private val viewModel: PromoCodesViewModel) {
    suspend operator fun invoke() {
        viewModel.state.update { PromoCodesState.copy(it, true, false, null, null, null, false, false, 126) }
        val premium = viewModel.useCase()
        viewModel.state.update { PromoCodesState.copy(it, false, premium, null, null, null, false, false, 124) }
    }
}
