package app.barcode

import app.paywall.ProductsViewModel
import app.sync3.SellersViewModel
import app.ui.action.ActionTarget
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definitions by which Koin builds the paywall's plans and the sellers' plan view models.
 */
object ScreenViewModels {
    /**
     * The parameters are ignored. ActionTarget is resolved from the Koin scope, which throws if no
     * definition is registered; every call builds a new view model.
     */
    val productsViewModelFactory: Scope.(ParametersHolder) -> ProductsViewModel = {
        ProductsViewModel(get<ActionTarget>())
    }

    /**
     * Built the same way as the products view model, sharing the ActionTarget resolved from the
     * same scope.
     */
    val sellersViewModelFactory: Scope.(ParametersHolder) -> SellersViewModel = {
        SellersViewModel(get<ActionTarget>())
    }
}
