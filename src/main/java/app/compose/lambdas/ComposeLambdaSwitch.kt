/*
 * One two-argument function object whose integer kind, fixed at construction, selects one of
 * thirty behaviours. These are savers that turn text and navigation values into saveable forms,
 * setters that push values onto the holder of a layout node, composable bodies that emit screen
 * content, and a DataStore cancellation handler. invoke casts both arguments to the types that
 * kind expects and either does the work inline or hands off. Composable kinds go to composeContent
 * and block-setting kinds go to setBlock, and both of those branch on kind again. Arguments of the
 * wrong type fail with a ClassCastException at the first cast.
 */
package app.compose.lambdas

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.node.a_2
import androidx.compose.ui.platform.e1_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.d1_2
import androidx.navigation.NavBackStackEntryState
import components.Placeholders
import components.ResourceText
import components.ScreenBodies
import coroutines.DeferredJob
import datastore.Message
import datastore.UpdateMessage
import registration.DefaultValueLambda
import forgotpassword.ForgotPasswordModel
import foundation.RememberedStates
import graphics.ColorValues
import input.TextFieldValue
import kotlin.jvm.internal.Lambda
import material.IconComposables
import material.TextComposables
import modifier.Modifier
import navigation.NavController
import navigation.NavHostController
import navigation.Navigator
import orderdetails.OrderDetailsModel
import runtime.Composer
import runtime.ComposerImpl
import saveable.SaverScope
import savedstate.SavedStateRegistryOwner
import screenbody.ScreenBodyModel
import style.TextIndent
import ui.AppIcons
import ui.ForgotPasswordScreen
import ui.OrderDetailsScreen
import ui.ScreenParts
import app.ui9.StringResources
import ui.ViewHolders
import unit.Density
import unit.LayoutDirection
import unit.TextUnit
import unit.TextUnitType
import java.util.concurrent.CancellationException

/**
 * The Lambda arity of 2 matches Function2, so instances can be passed wherever a two-parameter
 * function is expected. Any kind that invoke does not list falls to its else branch. That branch
 * treats the arguments as a composer and a change mask and draws the icon.
 */
class ComposeLambdaSwitch(
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * One shared instance per kind from 0 to 29, reused wherever that behaviour is needed. A new
     * kind needs a field here and a branch in invoke, plus a branch in composeContent or setBlock
     * if it delegates. Without them it silently ends up drawing the icon.
     */
    companion object {
        @JvmField val TextIndentSaver = ComposeLambdaSwitch(0)
        @JvmField val TextRangeSaver = ComposeLambdaSwitch(1)
        @JvmField val LongValueSaver = ComposeLambdaSwitch(2)
        @JvmField val SingleValueSaver = ComposeLambdaSwitch(3)
        /**
         * Kind 4 saves the url of a UrlAnnotation as a bare value, the same way kind 3 saves a
         * verbatim string.
         */
        @JvmField val SingleValueSaverAlt = ComposeLambdaSwitch(4)
        @JvmField val TextFieldValueSaver = ComposeLambdaSwitch(5)
        @JvmField val NextButton = ComposeLambdaSwitch(6)
        @JvmField val SetResetBlock = ComposeLambdaSwitch(7)
        @JvmField val SetUpdateBlock = ComposeLambdaSwitch(8)
        @JvmField val SetReleaseBlock = ComposeLambdaSwitch(9)
        /**
         * Kinds 10 and 11 behave exactly like 8 and 9: setBlock sends 10 to the update setter and
         * 11, through its else branch, to the release setter.
         */
        @JvmField val SetUpdateBlockAlt = ComposeLambdaSwitch(10)
        @JvmField val SetReleaseBlockAlt = ComposeLambdaSwitch(11)
        @JvmField val SetModifier = ComposeLambdaSwitch(12)
        @JvmField val SetDensity = ComposeLambdaSwitch(13)
        @JvmField val SetLifecycleOwner = ComposeLambdaSwitch(14)
        @JvmField val SetSavedStateRegistryOwner = ComposeLambdaSwitch(15)
        @JvmField val SetLayoutDirection = ComposeLambdaSwitch(16)
        @JvmField val EmptyComposable = ComposeLambdaSwitch(17)
        @JvmField val EmptyComposableAlt = ComposeLambdaSwitch(18)
        @JvmField val DataStoreCancel = ComposeLambdaSwitch(19)
        @JvmField val SaveNavState = ComposeLambdaSwitch(20)
        @JvmField val PlaceholderComposable = ComposeLambdaSwitch(21)
        @JvmField val ComposableB = ComposeLambdaSwitch(22)
        @JvmField val ComposableC = ComposeLambdaSwitch(23)
        @JvmField val ComposableD = ComposeLambdaSwitch(24)
        @JvmField val ComposableE = ComposeLambdaSwitch(25)
        @JvmField val ComposableF = ComposeLambdaSwitch(26)
        @JvmField val ComposableG = ComposeLambdaSwitch(27)
        @JvmField val ComposableH = ComposeLambdaSwitch(28)
        @JvmField val ComposableI = ComposeLambdaSwitch(29)
    }

    /**
     * Looks up the holder of node anew on every call and picks the setter by kind: 7 sets the
     * reset block, 8 and 10 set the update block, and 9 and any other kind set the release block.
     * invoke calls this only for kinds 7 to 11.
     */
    fun setBlock(node: a_2, block: Function1<Any?, Unit>) {
        when (kind) {
            7 -> ViewHolders.holderOf(node).setResetBlock(block)
            8 -> ViewHolders.holderOf(node).setUpdateBlock(block)
            9 -> ViewHolders.holderOf(node).setReleaseBlock(block)
            10 -> ViewHolders.holderOf(node).setUpdateBlock(block)
            else -> ViewHolders.holderOf(node).setReleaseBlock(block)
        }
    }

    /**
     * changed is the change mask supplied by the caller of the composable. If the mask allows it
     * and the composer is currently skipping, a branch jumps to the end of its group and emits
     * nothing. The cast to ComposerImpl happens only inside that check, so other Composer types
     * work until a skip is possible.
     */
    fun composeContent(composer: Composer, changed: Int) {
        // Each branch skips its content when the composer reports nothing changed.
        when (kind) {
            6 -> {
                // 0xb is binary 1011, so bit 2 is ignored and the result must be exactly 2. For
                // example, changed = 2 or 6 gives 2 and permits skipping, while changed = 3 gives
                // 3 and forces the Text to be emitted.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The label is the literal "Next", passed directly rather than resolved from
                // string resources as the title bars in kinds 22, 24 and 26 are.
                TextComposables.Text(
                    "Next", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    composer, 6, 0, 65534
                )
            }
            // Kinds 17 and 18 emit nothing, so after skipToGroupEnd there is nothing left to jump
            // over and no return is needed.
            17 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                    }
                }
            }
            18 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                    }
                }
            }
            21 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                Placeholders.Placeholder(null, composer, 0, 1)
            }
            22 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The title is resolved through the composer each time this branch runs. Unlike
                // kinds 24 and 26, this bar passes true as its fourth argument along with
                // different trailing masks.
                ScreenParts.TitleBar(
                    ResourceText.resolve(StringResources.ForgotPasswordResetPassword, composer),
                    null, null, true, null, null, false, false, null, composer, 3072, 502
                )
            }
            23 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // A new ForgotPasswordModel is constructed on every composition that is not
                // skipped, because nothing here remembers it. Only the value built from e1_2.D
                // goes through RememberedStates.remember.
                ForgotPasswordScreen.ForgotPasswordContent(
                    ForgotPasswordModel(), d1_2.A, RememberedStates.remember(0, e1_2.D, composer, 3), composer, 54
                )
            }
            24 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                ScreenParts.TitleBar(
                    ResourceText.resolve(StringResources.LoginTitle, composer),
                    null, null, false, null, null, false, false, null, composer, 0, 510
                )
            }
            25 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // As with kind 23, a fresh OrderDetailsModel is built each time this branch is not
                // skipped.
                OrderDetailsScreen.OrderDetailsContent(OrderDetailsModel(), d1_2.B, composer, 54)
            }
            26 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                ScreenParts.TitleBar(
                    ResourceText.resolve(StringResources.RegistrationTitle, composer),
                    null, null, false, null, null, false, false, null, composer, 0, 510
                )
            }
            27 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The ScreenBodyModel is created fresh per non-skipped pass, while the value from
                // e1_2.H is remembered.
                ScreenBodies.ScreenBody(
                    ScreenBodyModel(), d1_2.G, RememberedStates.remember(0, e1_2.H, composer, 3), composer, 56
                )
            }
            28 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The sheet receives DefaultValueLambda.DEFAULT as its second argument.
                ScreenParts.CurrencyPickerSheet(d1_2.H, DefaultValueLambda.DEFAULT, composer, 54)
            }
            else -> {
                // Reached for kind 29 and for any kind that invoke forwards through its own else
                // branch.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                IconComposables.Icon(AppIcons.icon(), null, ColorValues.DEFAULT, composer, 3120, 4)
            }
        }
    }

    /**
     * p1 and p2 mean different things per kind. Savers (0 to 5 and 20) return the saved form, and
     * every other kind returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // A TextIndent is saved as a two-element list, firstLine then restLine, each passed
            // through TextUnitSaver. Restoring must read the elements in the same order.
            0 -> {
                val v = p1 as SaverScope
                val indent = p2 as TextIndent
                val saver = Savers.TextUnitSaver
                listOf(
                    Savers.save(TextUnit(indent.firstLine), saver, v),
                    Savers.save(TextUnit(indent.restLine), saver, v),
                )
            }
            1 -> {
                val v = p1 as SaverScope
                // The start comes from the upper 32 bits of the packed value. For example, a
                // packed value of 0x0000000300000007 shifted right by 32 gives a start of 3. The
                // end is taken through TextRange.end, and the result is a two-element list of
                // start then end.
                val n = (p2 as TextRange).packedValue
                listOf(
                    (n shr Int.SIZE_BITS).toInt(),
                    TextRange.end(n),
                )
            }
            2 -> {
                val v = p1 as SaverScope
                // The packed TextUnit is split into its numeric value and its type, with the type
                // wrapped in TextUnitType, giving a two-element list in that order.
                val longValue = (p2 as TextUnit).packedValue
                listOf(
                    TextUnit.value(longValue),
                    TextUnitType(TextUnit.type(longValue)),
                )
            }
            3 -> {
                val v = p1 as SaverScope
                // The verbatim string itself is returned as the saved form, not a list.
                val singleValue = (p2 as VerbatimTtsAnnotation).verbatim
                singleValue
            }
            4 -> {
                val v = p1 as SaverScope
                val singleValue = (p2 as UrlAnnotation).url
                singleValue
            }
            // Saved as a two-element list: the annotated string through AnnotatedStringSaver, then
            // the selection wrapped in TextRange through SelectionSaver. Nothing else from the
            // TextFieldValue is included.
            5 -> {
                val v = p1 as SaverScope
                val fieldValue = p2 as TextFieldValue
                listOf(
                    Savers.save(fieldValue.annotatedString, Savers.AnnotatedStringSaver, v),
                    Savers.save(TextRange(fieldValue.selection), Savers.SelectionSaver, v),
                )
            }
            6 -> {
                // p2 is read as any Number and converted with toInt, so the change mask may arrive
                // boxed.
                composeContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            7 -> {
                // Kinds 7 to 11 share this call, and setBlock picks the setter from kind. The
                // generic cast is unchecked at runtime, so a function expecting another argument
                // type fails only when the holder later invokes it.
                @Suppress("UNCHECKED_CAST")
                setBlock(p1 as a_2, p2 as Function1<Any?, Unit>)
                Unit
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                setBlock(p1 as a_2, p2 as Function1<Any?, Unit>)
                Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                setBlock(p1 as a_2, p2 as Function1<Any?, Unit>)
                Unit
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                setBlock(p1 as a_2, p2 as Function1<Any?, Unit>)
                Unit
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                setBlock(p1 as a_2, p2 as Function1<Any?, Unit>)
                Unit
            }
            12 -> {
                // Kinds 12 to 15 each push one value onto the node's holder with the matching
                // setter.
                ViewHolders.holderOf(p1 as a_2).setModifier(p2 as Modifier)
                Unit
            }
            13 -> {
                ViewHolders.holderOf(p1 as a_2).setDensity(p2 as Density)
                Unit
            }
            14 -> {
                ViewHolders.holderOf(p1 as a_2).setLifecycleOwner(p2 as LifecycleOwner)
                Unit
            }
            15 -> {
                ViewHolders.holderOf(p1 as a_2).setSavedStateRegistryOwner(p2 as SavedStateRegistryOwner)
                Unit
            }
            16 -> {
                // Assigning the holder to a View works because holderOf returns a View subtype.
                // Ltr maps to 0 and Rtl maps to 1, matching Android's View.LAYOUT_DIRECTION_LTR
                // and LAYOUT_DIRECTION_RTL. The when has no else, so it compiles only while Ltr
                // and Rtl cover every case.
                val view: View = ViewHolders.holderOf(p1 as a_2)
                view.layoutDirection = when (p2 as LayoutDirection) {
                    LayoutDirection.Ltr -> 0
                    LayoutDirection.Rtl -> 1
                }
                Unit
            }
            17 -> {
                composeContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            18 -> {
                composeContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            19 -> {
                // Handles a DataStore message left pending when its scope ends. Only an
                // UpdateMessage has its ack completed exceptionally; any other message is ignored.
                // A null cause is replaced by a new CancellationException, so the ack is always
                // completed with some exception.
                val message = p1 as Message
                val cause = p2 as Throwable?
                if (message is UpdateMessage) {
                    (message.ack as DeferredJob).completeExceptionally(
                        cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    )
                }
                Unit
            }
            20 -> {
                // Builds the NavHostController's saved state as a Bundle, writing each section
                // only if it has content. The key strings must match exactly on the restoring
                // side.
                val scope = p1 as SaverScope
                val instance: NavController = p2 as NavHostController
                val names = ArrayList<String>()
                val navigatorState = Bundle()
                // No navigator contributes a saved state here, so the names list stays empty.
                for ((name, navigator) in instance.navigatorProvider.navigators.toMap()) {
                    name as String
                    navigator as Navigator
                }

                // The Bundle is created lazily by whichever section first has something to write.
                // It stays null if every section is empty.
                var saved: Bundle? = null

                if (names.isNotEmpty()) {
                    saved = Bundle()
                    navigatorState.putStringArrayList("android-support-nav:controller:navigatorState:names", names)
                    saved.putBundle("android-support-nav:controller:navigatorState", navigatorState)
                }
                val backQueue = instance.backQueue

                // Each back-stack entry is wrapped in a NavBackStackEntryState. The array keeps
                // the queue's iteration order, so index 0 holds the first entry iterated.
                if (!backQueue.isEmpty()) {
                    if (saved == null) { saved = Bundle() }
                    val entries = arrayOfNulls<Parcelable>(backQueue.size)
                    var index = 0
                    for (entry in backQueue) {
                        entries[index] = NavBackStackEntryState(entry)
                        index++
                    }
                    saved.putParcelableArray(
                        "android-support-nav:controller:backStack",
                        entries
                    )
                }

                // The map is stored as two parallel lists whose index i comes from the same entry.
                // For example, {5→"a", 9→"b"} becomes destination ids [5, 9] and back-stack ids
                // ["a", "b"], in map iteration order.
                val m1 = instance.backStackMap
                if (!m1.isEmpty()) {
                    if (saved == null) { saved = Bundle() }
                    val intArray = IntArray(m1.size)
                    val k2 = ArrayList<String>()
                    var i2 = 0
                    for (mapped in m1) {
                        val destId = mapped.key
                        val backStackId = mapped.value
                        intArray[i2] = destId
                        k2.add(backStackId)
                        i2++
                    }
                    saved.putIntArray(
                        "android-support-nav:controller:backStackDestIds",
                        intArray
                    )
                    saved.putStringArrayList(
                        "android-support-nav:controller:backStackIds",
                        k2
                    )
                }

                // Each key's states go into their own array under the base key plus ":" plus that
                // key, and the list of keys is stored separately so the arrays can be found again.
                // For example, key "x" with two states yields the "...backStackStates:x" array of
                // length 2 and the key list ["x"].
                val n1 = instance.backStackStates
                if (!n1.isEmpty()) {
                    if (saved == null) { saved = Bundle() }
                    val k2 = ArrayList<String>()
                    for (entry in n1) {
                        val k = entry.key
                        val states = entry.value
                        k2.add(k)
                        val parcelableArr = arrayOfNulls<Parcelable>(
                            states.size
                        )
                        // The states are copied into a Parcelable array because putParcelableArray
                        // needs an array, not a collection.
                        states.forEachIndexed { i3, state ->
                            parcelableArr[i3] = state
                        }
                        saved.putParcelableArray(
                            "android-support-nav:controller:backStackStates:$k",
                            parcelableArr
                        )
                    }
                    saved.putStringArrayList(
                        "android-support-nav:controller:backStackStates",
                        k2
                    )
                }

                // Only true is ever written, so an absent key is the only way false is
                // represented.
                if (instance.deepLinkHandled) {
                    if (saved == null) { saved = Bundle() }
                    saved.putBoolean("android-support-nav:controller:deepLinkHandled", instance.deepLinkHandled)
                }
                // Null when nothing was written: no navigator names, an empty back queue, both
                // maps empty, and deepLinkHandled false.
                saved
            }
            // Kinds 21 to 28 are composable bodies, and their content is chosen inside
            // composeContent.
            21 -> {
                composeContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            22 -> {
                composeContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            23 -> {
                composeContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            24 -> {
                composeContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            25 -> {
                composeContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            26 -> {
                composeContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            27 -> {
                composeContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            28 -> {
                composeContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            else -> {
                // Kind 29 and any unlisted kind land here, and composeContent draws the icon for
                // them.
                composeContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
        }
    }
}
