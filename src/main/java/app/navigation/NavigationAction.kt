/*
 * Packs many small callbacks into one Function1 class, where the id given at construction decides
 * what invoke does with its argument. Navigation ids pass a NavOptionsBuilder to
 * configureNavOptions, which pops up to a route using another instance of this class as the pop-up
 * block. Pop-up ids pass a PopUpToBuilder to configurePopUp. Most other ids only cast their
 * argument and return Unit, a few return a field or null, and the companion holds one shared
 * instance per id.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.cart.CartItem
import app.catalog.CatalogActions
import categories.Category
import app.flow3.CommonEvent
import app.flow3.FormViewModel
import app.picker.PickerItem
import app.productpicker.ProductPicker
import app.route.OrderFormRouteKey
import app.route.OrderDetailsRoute
import app.route.OrderLinks
import app.route.BarcodeUrlBuilder
import kotlin.jvm.internal.Lambda
import ui.ProductMovementEvent

/**
 * Handing an instance over where PopUpToBuilder.() -> Unit is expected needs an unchecked cast; at
 * runtime the receiver arrives as invoke's single argument, and the id then picks the handling.
 */
@Suppress("UNCHECKED_CAST")
class NavigationAction(@JvmField val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun onPickerItem(item: PickerItem) {
        // Nothing to do for this callback
    }

    /**
     * Reached from invoke for ids 0, 9, 11, 13, 17 and 30; id 17 has no branch here, so it takes
     * the last one and pops to the order details route.
     */
    fun configureNavOptions(builder: NavOptionsBuilder) {
        when (id) {
            // Id 0 uses the pop-up block from CatalogActions, so whether this pop is inclusive is
            // decided there.
            0 -> builder.popUpTo(
                OrderFormRouteKey.route,
                CatalogActions.popUpToBuilder as PopUpToBuilder.() -> Unit
            )
            // Ids 9, 11 and 13 pair with pop-up instances 8, 10 and 12, each of which sets
            // inclusive, so the named route is removed as well.
            9 -> builder.popUpTo(OrderFormRouteKey.route, orderFormPopUp as PopUpToBuilder.() -> Unit)
            11 -> builder.popUpTo(BarcodeUrlBuilder.route, productPopUp as PopUpToBuilder.() -> Unit)
            13 -> builder.popUpTo("product_list_screen", productListPopUp as PopUpToBuilder.() -> Unit)
            // Id 30 pops everything down to the orders list and that list too, which the navigation then shows anew.
            30 -> builder.popUpTo(OrderLinks.ORDERS.route, orderPopUp as PopUpToBuilder.() -> Unit)
            else -> builder.popUpTo(OrderDetailsRoute.route, orderPopUp as PopUpToBuilder.() -> Unit)
        }
    }

    /**
     * Run by pop-up ids 8, 10, 12 and 16; inclusive = true removes the target destination together
     * with everything above it.
     */
    fun configurePopUp(builder: PopUpToBuilder) {
        builder.inclusive = true
    }

    fun onMovementEvent(event: ProductMovementEvent) {
        // Nothing to do for this callback
    }

    /**
     * A value of the wrong type for the id fails its cast with an exception, and ids without a
     * branch of their own, such as 29, take the last branch and are treated as a String.
     */
    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> {
                configureNavOptions(value as NavOptionsBuilder)
                Unit
            }

            1 -> {
                value as Boolean
                Unit
            }

            2, 3 -> {
                // Kotlin resolves this call to the String overload, so it does not recurse into
                // this method.
                invoke(value as String)
                Unit
            }

            4 -> {
                value as ProductPicker
                Unit
            }

            5 -> {
                invoke(value as String)
                Unit
            }

            6 -> {
                value as Boolean
                Unit
            }

            7 -> {
                invoke(value as String)
                Unit
            }

            8 -> {
                configurePopUp(value as PopUpToBuilder)
                Unit
            }

            9 -> {
                configureNavOptions(value as NavOptionsBuilder)
                Unit
            }

            10 -> {
                configurePopUp(value as PopUpToBuilder)
                Unit
            }
            11 -> {
                configureNavOptions(value as NavOptionsBuilder)
                Unit
            }
            12 -> {
                configurePopUp(value as PopUpToBuilder)
                Unit
            }
            13 -> {
                configureNavOptions(value as NavOptionsBuilder)
                Unit
            }
            14 -> {
                // Id 14 returns the cart item's id instead of Unit, and id 21 likewise returns the
                // category's id.
                val item = value as CartItem
                item.id
            }
            // Ids 15, 18 and 22 return null without casting or reading the argument.
            15 -> null
            16 -> {
                configurePopUp(value as PopUpToBuilder)
                Unit
            }
            17 -> {
                configureNavOptions(value as NavOptionsBuilder)
                Unit
            }
            18 -> null
            19 -> {
                value as FormViewModel<*>
                Unit
            }
            20 -> {
                value as CommonEvent
                Unit
            }
            21 -> {
                val category = value as Category
                category.categoryId
            }
            22 -> null
            // Picker ids and movement ids each reach an empty handler, so nothing happens beyond
            // the cast.
            23, 25, 27 -> {
                onPickerItem(value as PickerItem)
                Unit
            }
            24, 26, 28 -> {
                onMovementEvent(value as ProductMovementEvent)
                Unit
            }
            30 -> {
                configureNavOptions(value as NavOptionsBuilder)
                Unit
            }

            else -> {
                invoke(value as String)
                Unit
            }
        }
    }

    /**
     * Empty target for ids 2, 3, 5 and 7 and for every id that falls to the last branch.
     */
    fun invoke(text: String) {
        // Nothing to do for this callback
    }

    /**
     * One shared instance per id from 0 to 30; configureNavOptions reads the pop-up instances from
     * here when it runs, so their ids must stay paired with the navigation ids.
     */
    companion object {
        @JvmField val orderFormNavOptions = NavigationAction(0)
        @JvmField val onScanningChange = NavigationAction(1)
        @JvmField val onBarcodeChange = NavigationAction(2)
        @JvmField val onBarcodeInput = NavigationAction(3)
        @JvmField val onProductPick = NavigationAction(4)
        @JvmField val onBarcodeScan = NavigationAction(5)
        @JvmField val onScanningToggle = NavigationAction(6)
        @JvmField val onBarcodeSubmit = NavigationAction(7)
        @JvmField val orderFormPopUp = NavigationAction(8)
        @JvmField val orderFormInclusiveNavOptions = NavigationAction(9)
        @JvmField val productPopUp = NavigationAction(10)
        @JvmField val productNavOptions = NavigationAction(11)
        @JvmField val productListPopUp = NavigationAction(12)
        @JvmField val productListNavOptions = NavigationAction(13)
        @JvmField val cartItemId = NavigationAction(14)
        @JvmField val noValue = NavigationAction(15)
        @JvmField val orderPopUp = NavigationAction(16)
        @JvmField val orderNavOptions = NavigationAction(17)
        @JvmField val noTitle = NavigationAction(18)
        @JvmField val onFormEvent = NavigationAction(19)
        @JvmField val onCommonEvent = NavigationAction(20)
        @JvmField val categoryId = NavigationAction(21)
        @JvmField val noDescription = NavigationAction(22)
        @JvmField val onPickerItemSelect = NavigationAction(23)
        @JvmField val onMovementSelect = NavigationAction(24)
        @JvmField val onPickerItemAdd = NavigationAction(25)
        @JvmField val onMovementAdd = NavigationAction(26)
        @JvmField val onPickerItemRemove = NavigationAction(27)
        @JvmField val onMovementRemove = NavigationAction(28)
        @JvmField val onBarcodeClear = NavigationAction(29)
        @JvmField val Navigate = NavigationAction(30)
    }
}
