package app.catalog

import androidx.navigation.PopUpToBuilder

/**
 * The pop-up options that app/navigation/NavigationAction's order form options (its id 0) take: the
 * route popped up to goes too, as in NavigationAction's own pop-up options.
 */
object CatalogActions {
    @JvmField
    val popUpToBuilder: PopUpToBuilder.() -> Unit = { inclusive = true }
}
