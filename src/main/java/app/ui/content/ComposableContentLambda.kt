/*
 * Holds the arguments for one of five composable calls and replays them when it is invoked with a
 * Composer. Each public constructor writes its parameters into the shared fields in its own order,
 * always puts its Boolean in enabled, and records a kind from 0 to 4. renderContent switches on
 * kind and casts each field back to what that constructor stored. Because the private primary
 * constructor keeps kind and field types paired, field names tell nothing about types: for kind 2
 * the modifier field holds a FieldModel, and for kind 1 the label field holds an InteractionState.
 */
package app.ui.content

import androidx.compose.material3.b2_2
import forms.FieldModel
import app.state.ShapeSpec
import interaction.InteractionState
import kotlin.jvm.internal.Lambda
import layout.ContainerScope
import runtime.Composer
import app.ui9.FormComposables
import screens.SharedComposables
import subscription.SubscriptionComposables
import ui.Modifier
import widgets.RecomposeFlags

// Keeps the arguments of one of several composable calls; kind selects which call is made.
class ComposableContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val modifier: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val changed: Int,
    @JvmField val defaultsMask: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val label: Any?,
    @JvmField val onAction: Any?,
) : Lambda<Unit>(2), (Composer?, Int) -> Unit {

    constructor(
        onClick: Function0<*>?,
        modifier: Modifier?,
        enabled: Boolean,
        shape: ShapeSpec?,
        colors: b2_2?,
        interactionState: InteractionState?,
        content: Function2<*, *, *>?,
        changed: Int,
        defaultsMask: Int,
    ) : this(1, modifier, enabled, changed, defaultsMask, onClick, shape, colors, interactionState, content)

    /**
     * Kind 0 keeps visible in enabled and hands it back as the second argument of i_2.c.
     */
    constructor(
        scope: ContainerScope?,
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterAnimation?,
        exit: ExitAnimation?,
        label: String?,
        content: Function3<*, *, *, *>?,
        changed: Int,
        defaultsMask: Int,
    ) : this(0, modifier, visible, changed, defaultsMask, scope, enter, exit, label, content)

    /**
     * Kind 3 stores title in onAction and gives it back to ConfirmDialog as the sixth argument.
     */
    constructor(
        modifier: Modifier?,
        label: String?,
        onValueChange: Function1<*, *>?,
        field: FieldModel?,
        onSelect: Function1<*, *>?,
        title: String?,
        enabled: Boolean,
        changed: Int,
        defaultsMask: Int,
    ) : this(3, modifier, enabled, changed, defaultsMask, onValueChange, field, onSelect, label, title)

    /**
     * Kind 4 is the only stored kind that reaches the else branch of renderContent.
     */
    constructor(
        modifier: Modifier?,
        label: String?,
        onValueChange: Function1<*, *>?,
        enabled: Boolean,
        onClick: Function0<*>?,
        title: String?,
        content: Function2<*, *, *>?,
        changed: Int,
        defaultsMask: Int,
    ) : this(4, modifier, enabled, changed, defaultsMask, onValueChange, onClick, title, label, content)

    /**
     * Kind 2 puts field in the modifier slot and onClick in the onAction slot.
     */
    constructor(
        enabled: Boolean,
        label: String?,
        onValueChange: Function1<*, *>?,
        field: FieldModel?,
        title: String?,
        onSelect: Function1<*, *>?,
        onClick: Function0<*>?,
        changed: Int,
        defaultsMask: Int,
    ) : this(2, field, enabled, changed, defaultsMask, onValueChange, title, onSelect, label, onClick)

    /**
     * Runs renderContent and drops its Unit result so that the object fits the (Composer?, Int) ->
     * Unit type.
     */
    override fun invoke(composer: Composer?, flags: Int) =
        renderContent(composer, flags).let { }

    fun renderContent(composer: Composer?, flags: Int) {
        when (kind) {
            // Every branch sets bit 0 of the stored changed mask before RecomposeFlags.mixBits and
            // passes defaultsMask unchanged; a stored changed of 0 reaches mixBits as 1.
            0 -> kotlin.jvm.internal.i_2.c(
                primary as ContainerScope?,
                enabled,
                modifier as Modifier?,
                secondary as EnterAnimation?,
                tertiary as ExitAnimation?,
                label as String?,
                onAction as Function3<*, *, *, *>?,
                composer,
                RecomposeFlags.mixBits(changed or 1),
                defaultsMask
            )
            // The arguments follow the kind 1 constructor order: onClick, modifier, enabled,
            // shape, colors, interactionState, content.
            1 -> SubscriptionComposables.SubscriptionDetails(
                primary as Function0<*>?,
                modifier as Modifier?,
                enabled,
                secondary as ShapeSpec?,
                tertiary as b2_2?,
                label as InteractionState?,
                onAction as Function2<*, *, *>?,
                composer,
                RecomposeFlags.mixBits(changed or 1),
                defaultsMask
            )
            // Puts the kind 2 values back in constructor order: enabled, label, onValueChange,
            // field, title, onSelect, onClick.
            2 -> FormComposables.CategorySelectionField(
                enabled,
                label as String?,
                primary as Function1<*, *>?,
                modifier as FieldModel?,
                secondary as String?,
                tertiary as Function1<*, *>?,
                onAction as Function0<*>?,
                composer,
                RecomposeFlags.mixBits(changed or 1),
                defaultsMask
            )
            3 -> SharedComposables.ConfirmDialog(
                modifier as Modifier?,
                label as String?,
                primary as Function1<*, *>?,
                secondary as FieldModel?,
                tertiary as Function1<*, *>?,
                onAction as String?,
                enabled,
                composer,
                RecomposeFlags.mixBits(changed or 1),
                defaultsMask
            )
            else -> SharedComposables.ProductGroups(
                modifier as Modifier?,
                label as String?,
                primary as Function1<*, *>?,
                enabled,
                secondary as Function0<*>?,
                tertiary as String?,
                onAction as Function2<*, *, *>?,
                composer,
                RecomposeFlags.mixBits(changed or 1),
                defaultsMask
            )
        }
    }
}
