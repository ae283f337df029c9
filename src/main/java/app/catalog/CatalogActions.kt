package app.catalog

import androidx.navigation.PopUpToBuilder
import app.nav.NavGraphLambda

/**
 * The pop-up options that app/navigation/NavigationAction's order form options (its id 0) take: the
 * route popped up to goes too, as the navigation graph's own pop-up options (NavGraphLambda's id 29) make it.
 */
object CatalogActions {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val popUpToBuilder: PopUpToBuilder.() -> Unit = NavGraphLambda.POP_UP_TO_INCLUSIVE as PopUpToBuilder.() -> Unit
}
