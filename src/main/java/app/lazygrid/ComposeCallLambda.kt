/*
 * Packs the arguments of one of two composable calls into a single two-argument lambda and replays
 * them when it is invoked. Each constructor writes its values into the shared generic slots and
 * fixes variant: 0 for the call that takes a LazyGridState, 1 for the other. invokeComposable
 * casts the slots back in that constructor's order. So if a constructor changes, the matching
 * branch must change with it. invoke unpacks the composer and the int and forwards them.
 */
package app.lazygrid

import app.invoice.l1_2
import kotlin.jvm.internal.Lambda
import app.util.je_2
import app.ui8.v0_2
import app.ui9.p8_2
import app.ui11.e1_2

// Holds the arguments of one of two composable calls; variant selects which one.
class ComposeCallLambda : Lambda<Any?>, ay.o_2 {
    /**
     * Set only by a constructor. 0 sends invokeComposable to l1_2.e, and any other value sends it
     * to p8_2.b.
     */
    @JvmField val variant: Int
    /**
     * The generic slots hold different types depending on variant, so they are only safe to read
     * through the casts in invokeComposable.
     */
    @JvmField val firstArg: Any?
    @JvmField val secondArg: Any?
    @JvmField val handler: ay.l_2
    @JvmField val firstFlag: Boolean
    @JvmField val thirdArg: Any?
    @JvmField val fourthArg: Any?
    @JvmField val secondFlag: Boolean
    @JvmField val thirdFlag: Boolean
    @JvmField val fifthArg: Any?
    @JvmField val sixthArg: Any?
    @JvmField val seventhArg: Any?
    @JvmField val changed: Int
    @JvmField val changed1: Int
    @JvmField val xRef: Int

    constructor(
        imageUri: String,
        loginSignupUseCase: zb.x_2,
        onSuccessLogin: ay.l_2,
        isHeadless: Boolean,
        ssoType: qi.a_2,
        dialCode: String,
        isLoading: Boolean,
        isSso: Boolean,
        updateState: ay.l_2,
        openLink: ay.l_2,
        dismiss: ay.a_2,
        changed: Int,
        changed1: Int,
        xRef: Int
    ) : super(2) {
        // Variant 1 layout: handler holds onSuccessLogin, thirdArg holds ssoType, and fifthArg to
        // seventhArg hold the three callbacks, with seventhArg cast back to ay.a_2.
        this.variant = 1
        this.firstArg = imageUri
        this.secondArg = loginSignupUseCase
        this.handler = onSuccessLogin
        this.firstFlag = isHeadless
        this.thirdArg = ssoType
        this.fourthArg = dialCode
        this.secondFlag = isLoading
        this.thirdFlag = isSso
        this.fifthArg = updateState
        this.sixthArg = openLink
        this.seventhArg = dismiss
        this.changed = changed
        this.changed1 = changed1
        this.xRef = xRef
    }

    constructor(
        state: w1.n_2,
        scrollState: LazyGridState,
        itemsAvailable: ay.o_2,
        outerPadding: e1_2,
        isLTR: Boolean,
        isRTL: Boolean,
        flingBehavior: v0_2,
        userScrollEnabled: Boolean,
        horizontalAlignment: w0.i_2,
        verticalAlignment: w0.g_2,
        block: ay.l_2,
        changed: Int,
        changed1: Int,
        xRef: Int
    ) : super(2) {
        // Variant 0 uses a different layout: thirdArg holds itemsAvailable, handler holds block,
        // and the three flags are isLTR, isRTL and userScrollEnabled.
        this.variant = 0
        this.firstArg = state
        this.secondArg = scrollState
        this.thirdArg = itemsAvailable
        this.fourthArg = outerPadding
        this.firstFlag = isLTR
        this.secondFlag = isRTL
        this.fifthArg = flingBehavior
        this.thirdFlag = userScrollEnabled
        this.sixthArg = horizontalAlignment
        this.seventhArg = verticalAlignment
        this.handler = block
        this.changed = changed
        this.changed1 = changed1
        this.xRef = xRef
    }

    fun invokeComposable(p1: l1.k_2?, p2: Int) {
        // Example: an instance built with the LazyGridState constructor has variant 0 and takes
        // the first branch. A slot holding the wrong type fails here with ClassCastException.
        when (this.variant) {
            0 -> l1_2.e(
                this.firstArg as w1.n_2,
                this.secondArg as LazyGridState,
                this.thirdArg as ay.o_2,
                this.fourthArg as e1_2,
                this.firstFlag,
                this.secondFlag,
                this.fifthArg as v0_2,
                this.thirdFlag,
                this.sixthArg as w0.i_2,
                this.seventhArg as w0.g_2,
                this.handler,
                p1,
                je_2.i0(1 or this.changed),
                je_2.i0(changed1),
                this.xRef
            )
            else -> p8_2.b(
                firstArg as String,
                secondArg as zb.x_2,
                handler,
                firstFlag,
                thirdArg as qi.a_2,
                fourthArg as String,
                secondFlag,
                thirdFlag,
                fifthArg as ay.l_2,
                sixthArg as ay.l_2,
                seventhArg as ay.a_2,
                p1,
                je_2.i0(1 or changed),
                je_2.i0(changed1),
                xRef
            )
        }
    }

    /**
     * p1 is cast to the nullable composer type, and p2 must be a Number. The result is always
     * nx.x_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        invokeComposable(p1 as l1.k_2?, (p2 as Number).toInt())
        return nx.x_2.a
    }
}
