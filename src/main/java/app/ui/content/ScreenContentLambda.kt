/*
 * Builds Jetpack Compose content for several unrelated screens from one callable that takes three
 * arguments. invoke receives a scope, a composer and a change mask, and uses caseIndex to pick a
 * body. Cases 0, 1 and 7 run inline; columnContent and paddedContent, with their private helpers,
 * handle the rest. The untyped fields arg0 to arg3 carry each body's inputs, such as state
 * objects, event callbacks and mutable holders, and every body casts them back to the types it
 * expects, so caseIndex and argument order must agree. changedFlags is shifted and masked into the
 * integer flag arguments of nested calls. Callbacks are read back from impl.L() and rebuilt only
 * when an input reports a change or the slot still holds the a7.c_2.s sentinel.
 */
package app.ui.content

import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material3.e2_2
import androidx.compose.material3.j5_2
import androidx.compose.material3.k5
import androidx.compose.material3.s9_2
import androidx.compose.material3.u9_2
import androidx.compose.material3.v9_2
import androidx.compose.material3.y4_2
import com.dalsadex.R
import app.invoice.l1_2
import l1.k3_2
import l1.l2_2
import app.actions.w1_2
import app.actions.w2_2
import app.actions.x1_2
import app.actions.x2_2
import app.util.je_2
import app.util.lb_2
import app.util.mb_2
import app.util.n2_2
import app.util.rb_2
import app.util.y1_2
import app.util.zb_2
import app.ui9.a6_2
import app.ui9.b6_2
import app.ui9.b8_2
import app.ui9.c8_2
import app.ui9.g8_2
import app.ui9.l7_2
import app.ui9.l9_2
import app.ui9.m6_2
import app.ui9.m7_2
import app.ui9.w9_2

/**
 * Composable lambda bodies shared by several screens; [caseIndex] selects the body that runs.
 */
class ScreenContentLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val changedFlags: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
) : kotlin.jvm.internal.k_2(3), ay.p_2 {

    /**
     * Stores its arguments by position, so arg0 to arg3 keep the order the caller passed them in.
     * The three overloads forward to the primary constructor in exactly the same way; they differ
     * only in which parameter is typed nx.c_2 and where changedFlags sits, and here that is the
     * fourth.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: nx.c_2, changedFlags: Int, caseIndex: Int) :
        this(caseIndex, changedFlags, arg0, arg1, arg2, arg3)

    /**
     * Same forwarding as the overload above, but the nx.c_2 value is the third argument and
     * changedFlags comes before arg3 in the parameter list; arg3 still ends up in the fourth
     * field, where the bodies read it.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: nx.c_2, changedFlags: Int, arg3: Any?, caseIndex: Int) :
        this(caseIndex, changedFlags, arg0, arg1, arg2, arg3)

    /**
     * Here the nx.c_2 value is the second argument, and changedFlags comes before arg2 and arg3.
     * The stored fields are unaffected by this ordering, so each body reads the same slots
     * whichever overload built the object.
     */
    constructor(arg0: Any?, arg1: nx.c_2, changedFlags: Int, arg2: Any?, arg3: Any?, caseIndex: Int) :
        this(caseIndex, changedFlags, arg0, arg1, arg2, arg3)

    /**
     * Fixes caseIndex to 5, the card body in columnContent. It maps title to arg0, onClick to
     * arg1, value to arg2 and secondaryValue to arg3, exactly the order in which case 5 casts them
     * back. A null secondaryValue makes that body skip its second text.
     */
    constructor(title: String, changedFlags: Int, onClick: ay.a_2, value: String, secondaryValue: String?) :
        this(5, changedFlags, title, onClick, value, secondaryValue)

    /**
     * Reached from paddedContent when caseIndex is 6. It expects arg0 to be a qh.e_2 order, arg1 a
     * one-argument callback, arg2 an rb.f_2 item list and arg3 a second one-argument callback. It
     * opens two nested column nodes, shows the customer lines and three amount lines, a button and
     * a count, then hands the items to jl.a_2.f.
     */
    private fun orderSummaryContent(paddingValues: w0.e1_2, composer: l1.k_2, changed: Int) {
        val impl = composer as l1.x_2
        // If bits 1 to 3 of changed (mask 0xe) are all clear, the mask gains 4 when
        // impl.g(paddingValues) is true and 2 otherwise; if any of those bits is set, the caller's
        // bits are kept. Example: changed = 16 with impl.g false gives dirty = 18, and 18 and 0x5b
        // = 18; with impl.g true, dirty = 20 and 20 and 0x5b = 16, so the body runs.
        val dirty = if ((changed and 0xe) == 0) changed or (if (impl.g(paddingValues)) 4 else 2) else changed
        // The early return needs both conditions: the masked value must be exactly 18 and impl.I()
        // must return true. impl.e0() is then called and nothing below runs on that pass, so any
        // work added above this check would still run on skipped passes.
        if ((dirty and 0x5b) == 18 && impl.I()) {
            impl.e0()
            return
        }
        // w1.k_2.c is the starting point for every modifier chain in this method. Child chains
        // such as the phone, amount and button spacing are built from it anew, not from the padded
        // root chain, so they carry only their own padding.
        val modifier = w1.k_2.c
        val padded = androidx.compose.foundation.layout.a_2.r(modifier, paddingValues)
        val spacingMedium = m8.a_2.e
        val rootModifier = androidx.compose.foundation.layout.a_2.v(padded, 0.0f, spacingMedium, 0.0f, 0.0f, 13)
        // The casts come after the early return and before the first impl.k0. Building this object
        // with caseIndex 6 but arguments of other types therefore fails with a ClassCastException
        // on the first pass that is not skipped.
        val order = arg0 as qh.e_2
        val onAction = arg1 as ay.l_2
        val items = arg2 as rb.f_2
        val onItemAction = arg3 as ay.l_2
        val flags = changedFlags
        // Each layout node here repeats one sequence: impl.k0 with a fixed key, a policy from
        // w0.z_2.a, a second impl.k0, reads of impl.N and impl.p(), the applier check, impl.n0(),
        // a branch on impl.M, three setters and sl.g_2.n. Keep the steps in this order, because
        // each later impl call follows the ones before it.
        impl.k0(-483455358)
        val columnArrangement = w0.l_2.c
        val startAlignment = q7.b_2.r
        val rootPolicy = w0.z_2.a(columnArrangement, startAlignment, impl)
        impl.k0(-1323940314)
        val rootHash = impl.N
        val rootLocals = impl.p()
        val nodeFactory = q2.i_2.b
        val rootContent = androidx.compose.ui.layout.a_2.n(rootModifier)
        // hasApplier is computed once and reused by the body node's check below. When impl.a is
        // not an l1.e_2, x00.c0_2.r() is called and a NullPointerException is thrown, so no node
        // setup runs without it.
        val hasApplier = impl.a is l1.e_2
        if (!hasApplier) {
            x00.c0_2.r()
            throw NullPointerException()
        }
        impl.n0()
        // impl.M decides between impl.o(nodeFactory) and impl.A0(). Both branches then fall
        // through to the same setters, so the policy, locals and hash are applied in either case.
        if (impl.M) {
            impl.o(nodeFactory)
        } else {
            impl.A0()
        }
        val setPolicy = q2.i_2.f
        jl.a_2.D(impl, rootPolicy, setPolicy)
        val setLocals = q2.i_2.e
        jl.a_2.D(impl, rootLocals, setLocals)
        val setHash = q2.i_2.i
        // The hash setter runs when impl.M is true or when impl.L() returns something other than
        // the rootHash read before node setup; otherwise this step is skipped. The body node below
        // repeats the same test with its own hash.
        if (impl.M || impl.L() != rootHash) {
            sl.g_2.m(rootHash, impl, rootHash, setHash)
        }
        // Hands rootContent an l2_2 wrapping impl, together with the numeric key. The body column
        // that follows is created inside this node, which is why the method ends with two l5.o_2.x
        // calls rather than one.
        sl.g_2.n(0, rootContent, l2_2(impl), impl, 2058660585)
        val spacingSmall = m8.a_2.d
        // The inner column gets only horizontal spacingSmall padding on top of the base modifier,
        // while the outer one carries paddingValues and spacingMedium. Moving content between the
        // two nodes therefore changes its padding.
        val bodyModifier = androidx.compose.foundation.layout.a_2.u(modifier, spacingSmall, 0.0f, 2)
        impl.k0(-483455358)
        val bodyPolicy = w0.z_2.a(columnArrangement, startAlignment, impl)
        impl.k0(-1323940314)
        val bodyHash = impl.N
        val bodyLocals = impl.p()
        val bodyContent = androidx.compose.ui.layout.a_2.n(bodyModifier)
        if (!hasApplier) {
            x00.c0_2.r()
            throw NullPointerException()
        }
        impl.n0()
        if (impl.M) {
            impl.o(nodeFactory)
        } else {
            impl.A0()
        }
        jl.a_2.D(impl, bodyPolicy, setPolicy)
        jl.a_2.D(impl, bodyLocals, setLocals)
        if (impl.M || impl.L() != bodyHash) {
            sl.g_2.m(bodyHash, impl, bodyHash, setHash)
        }
        sl.g_2.n(0, bodyContent, l2_2(impl), impl, 2058660585)
        // order.a may be null. The name and the phone are both reached from it through safe calls,
        // so an order without a customer shows neither line and still shows the amounts, the
        // button and the count.
        val customer = order.a
        val currency = order.b
        val totals = order.c
        val firstName: String? = if (customer != null) customer.b else null
        // The conditional name text sits between this impl.k0 and the impl.v(false) after it, and
        // both calls run whether or not firstName is null.
        impl.k0(990165028)
        val textColor = b8_2.b
        if (firstName != null) {
            // A null last name becomes an empty string, so a customer with only a first name still
            // gets a name line; without a first name no name line is shown at all, even if the
            // last name is set.
            val lastName: String = customer?.c ?: ""
            val fullName = y.i1.d(firstName, " ", lastName)
            val nameStyle = (impl.m(v9_2.a) as u9_2).g
            s9_2.b(fullName, null, xv.a_2.q(textColor, impl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle,
                impl, 0, 0, 65530)
        }
        impl.v(false)
        val phones = customer?.g
        // ox.r_2.Z0 is applied to the customer's phone collection and its result cast to String?.
        // A null collection, a null result and a string of length 0 all leave the phone line out.
        val firstPhone: String? = if (phones != null) ox.r_2.Z0(phones) as String? else null
        impl.k0(990165364)
        if (firstPhone != null && firstPhone.length != 0) {
            // The phone line alone gets top padding of m8.a_2.c, which separates it from the name
            // above; the name text itself is given no modifier.
            val phoneModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, m8.a_2.c, 0.0f, 0.0f, 13)
            val phoneStyle = (impl.m(v9_2.a) as u9_2).k
            s9_2.b(firstPhone, phoneModifier, xv.a_2.q(textColor, impl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, phoneStyle, impl,
                0, 0, 65528)
        }
        impl.v(false)
        impl.k0(990165797)
        // Builds styled text with a builder. Each f call with a style returns a value that is
        // handed back to e inside a finally block, so every f is followed by its e even if
        // appending throws. The label and the value each get their own f/e pair, in labelColor and
        // textColor.
        val subtotalBuilder = w2.c_2()
        impl.k0(990165844)
        val labelColor = b8_2.h
        val subtotalLabelStyle = subtotalBuilder.f(w2.x_2(xv.a_2.q(labelColor, impl), 0L, null, null, null, null, null, 0L, null, null, null,
            0L, null, null, null, 65534))
        try {
            // The label comes from string resource c8_2.K3 through rb_2.B. The discount and total
            // blocks below repeat the same shape with c8_2.L3 and c8_2.M3.
            subtotalBuilder.b(rb_2.B(c8_2.K3, impl))
        } finally {
            subtotalBuilder.e(subtotalLabelStyle)
        }
        impl.v(false)
        val subtotalValueStyle = subtotalBuilder.f(w2.x_2(xv.a_2.q(textColor, impl), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
            null, null, 65534))
        val currencyName = currency.b
        try {
            // The subtotal value is totals.d passed through a6_2.p with 2, then a space and the
            // currency's b. Discount uses totals.c and total uses totals.b, all with the same
            // currencyName read once above.
            subtotalBuilder.b(a6_2.p(totals.d, 2))
            subtotalBuilder.b(" ")
            subtotalBuilder.b(currencyName)
        } finally {
            subtotalBuilder.e(subtotalValueStyle)
        }
        val subtotalText = subtotalBuilder.g()
        impl.v(false)
        val typography = v9_2.a
        val amountStyle = (impl.m(typography) as u9_2).j
        // Only the subtotal line gets the spacingMedium top padding. The discount and total lines
        // pass null and follow it directly, so the three amounts form one block below the customer
        // lines.
        s9_2.c(subtotalText, androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingMedium, 0.0f, 0.0f, 13), 0L, 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, amountStyle, impl, 0, 0, 131068)
        impl.k0(990166571)
        val discountBuilder = w2.c_2()
        impl.k0(990166618)
        val discountLabelStyle = discountBuilder.f(w2.x_2(xv.a_2.q(labelColor, impl), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
            null, null, null, 65534))
        try {
            discountBuilder.b(rb_2.B(c8_2.L3, impl))
        } finally {
            discountBuilder.e(discountLabelStyle)
        }
        impl.v(false)
        val discountValueStyle = discountBuilder.f(w2.x_2(xv.a_2.q(textColor, impl), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
            null, null, null, 65534))
        try {
            discountBuilder.b(a6_2.p(totals.c, 2))
            discountBuilder.b(" ")
            discountBuilder.b(currencyName)
        } finally {
            discountBuilder.e(discountValueStyle)
        }
        val discountText = discountBuilder.g()
        impl.v(false)
        s9_2.c(discountText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            (impl.m(typography) as u9_2).j, impl, 0, 0, 131070)
        impl.k0(990167266)
        val totalBuilder = w2.c_2()
        impl.k0(990167313)
        val totalLabelStyle = totalBuilder.f(w2.x_2(xv.a_2.q(labelColor, impl), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
            null, null, null, 65534))
        try {
            totalBuilder.b(rb_2.B(c8_2.M3, impl))
        } finally {
            totalBuilder.e(totalLabelStyle)
        }
        impl.v(false)
        // Only the total's value part uses b8_2.n instead of textColor; its label keeps labelColor
        // like the other two labels.
        val totalValueStyle = totalBuilder.f(w2.x_2(xv.a_2.q(b8_2.n, impl), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
            null, null, null, 65534))
        try {
            totalBuilder.b(a6_2.p(totals.b, 2))
            totalBuilder.b(" ")
            totalBuilder.b(currencyName)
        } finally {
            totalBuilder.e(totalValueStyle)
        }
        val totalText = totalBuilder.g()
        impl.v(false)
        s9_2.c(totalText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            (impl.m(typography) as u9_2).j, impl, 0, 0, 131070)
        val buttonText = rb_2.B(c8_2.h, impl)
        // The click handler k8.j1_2(onAction, 2, order) is created anew on every pass, so it
        // captures the order of that pass. Unlike the form callbacks elsewhere in this class, it
        // is not stored in a slot.
        tl.o_2.r(androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingMedium, 0.0f, 0.0f, 13), buttonText, false, t8.a_2.a,
            k8.j1_2(onAction, 2, order), false, false, 0L, 0L, false, impl, 3072, 996)
        val countModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingMedium, 0.0f, 0.0f, 13)
        // rb_2.C formats string c8_2.p with a single argument, the size of totals.a; an order with
        // no entries there passes 0.
        s9_2.b(rb_2.C(c8_2.p, arrayOf<Any?>(totals.a.size), impl), countModifier, xv.a_2.q(textColor, impl), 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, (impl.m(typography) as u9_2).j, impl, 0, 0, 65528)
        // Emitted after the count text and before the item list, this call comes after the last
        // child of the inner column, so the list below is added inside the outer node.
        l5.o_2.x(impl, false, true, false, false)
        // The list content d1.s0_2 captures the order, the item list, the item callback and
        // changedFlags, so the items render with the flags this object was built with.
        jl.a_2.f(androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingSmall, 0.0f, 0.0f, 13), null, null, false, null,
            null, null, false, d1.s0_2(order, items, onItemAction, flags, 4), impl, 0, 254)
        l5.o_2.x(impl, false, true, false, false)
    }

    /**
     * Reached from paddedContent when caseIndex is 12. It expects arg0 to be a w2_2 that goes into
     * the root modifier chain, arg1 a zi.k_2 form, arg2 the event callback and arg3 an l1.g1_2
     * holding the password visibility flag. It emits a single column node, closed by the one
     * l5.o_2.x call at the end.
     */
    private fun customerFormContent(paddingValues: w0.e1_2, composer: l1.k_2, changed: Int) {
        val impl = composer as l1.x_2
        val dirty = if ((changed and 0xe) == 0) changed or (if (impl.g(paddingValues)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && impl.I()) {
            impl.e0()
            return
        }
        val modifier = w1.k_2.c
        // arg0 is cast to w2_2 and used only here, in the modifier chain together with
        // paddingValues; nothing else in the method reads it.
        val padded = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.a_2.r(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.d(modifier)),
            arg0 as w2_2), paddingValues)
        val spacingSmall = m8.a_2.d
        val rootModifier = androidx.compose.foundation.layout.a_2.s(padded, spacingSmall)
        // spacingSmall serves both as the root padding and as the gap between children in
        // w0.l_2.g, so changing m8.a_2.d changes both at once.
        val arrangement = w0.l_2.g(spacingSmall)
        val form = arg1 as zi.k_2
        val onEvent = arg2 as ay.l_2
        val passwordVisible = arg3 as l1.g1_2
        impl.k0(-483455358)
        val rootPolicy = w0.z_2.a(arrangement, q7.b_2.r, impl)
        impl.k0(-1323940314)
        val rootHash = impl.N
        val rootLocals = impl.p()
        val nodeFactory = q2.i_2.b
        val rootContent = androidx.compose.ui.layout.a_2.n(rootModifier)
        if (impl.a !is l1.e_2) {
            x00.c0_2.r()
            throw NullPointerException()
        }
        impl.n0()
        if (impl.M) {
            impl.o(nodeFactory)
        } else {
            impl.A0()
        }
        jl.a_2.D(impl, rootPolicy, q2.i_2.f)
        jl.a_2.D(impl, rootLocals, q2.i_2.e)
        val setHash = q2.i_2.i
        if (impl.M || impl.L() != rootHash) {
            sl.g_2.m(rootHash, impl, rootHash, setHash)
        }
        sl.g_2.n(0, rootContent, l2_2(impl), impl, 2058660585)
        val title = rb_2.B(c8_2.w, impl)
        val textColor = b8_2.b
        val titleColor = xv.a_2.q(textColor, impl)
        val typography = v9_2.a
        s9_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.m(typography) as u9_2).h, impl, 0,
            0, 65530)
        // form.b picks the phone input. When it is true, a single mb_2.j field gets form.e and
        // w9.a_2.v; when it is false, m7_2.g gets the phone, its error, the country code and two
        // callbacks. The same flag, negated, is later passed to the name field.
        val editing = form.b
        val empty = a7.c_2.s
        if (editing) {
            // Each branch opens with its own impl.k0 key, and both close at the shared
            // impl.v(false) after the if.
            impl.k0(1296810554)
            mb_2.j(null, form.e, w9.a_2.v, rb_2.B(c8_2.G, impl), 0, 0, null, null, null, 0, false, null, null, null, null,
                false, false, false, null, false, false, 0, false, null, impl, 384, 196608, 0, 16744433)
        } else {
            impl.k0(1296810813)
            val phone = form.e
            val phoneError = form.f
            val countryCode = form.g
            impl.k0(1157296644)
            val phoneChanged = impl.g(onEvent)
            val phoneSlot = impl.L()
            // The phone callback comes from l5.o_2.f(onEvent, 18, impl) only when impl.g(onEvent)
            // is true or the slot holds the sentinel; otherwise the earlier slot value is reused.
            // Each field passes a different number to this helper: 18 and 19 for phone and
            // country, 20 to 23 for name, password, confirmation and role.
            val onPhoneChange = if (phoneChanged || phoneSlot === empty) l5.o_2.f(onEvent, 18, impl) else phoneSlot
            impl.v(false)
            impl.k0(1157296644)
            val countryChanged = impl.g(onEvent)
            val countrySlot = impl.L()
            val onCountryChange = if (countryChanged || countrySlot === empty) l5.o_2.f(onEvent, 19, impl) else countrySlot
            impl.v(false)
            m7_2.g(null, phone, onPhoneChange as ay.l_2, phoneError, onCountryChange as ay.l_2, countryCode, false, impl, 0, 65)
        }
        impl.v(false)
        val nameValue = form.l
        val nameLabel = rb_2.B(c8_2.H0, impl)
        // The name field is passed !form.b, the reverse of the flag that chose the phone input
        // above.
        val nameEnabled = !form.b
        val nameError = form.m
        impl.k0(1157296644)
        val nameChanged = impl.g(onEvent)
        val nameSlot = impl.L()
        val onNameChange = if (nameChanged || nameSlot === empty) l5.o_2.f(onEvent, 20, impl) else nameSlot
        impl.v(false)
        mb_2.j(null, nameValue, onNameChange as ay.l_2, nameLabel, 7, 6, null, null, nameError, 0, false, null, null, null, null, nameEnabled, false, false, null,
            false, false, 0, false, null, impl, 221184, 0, 0, 16744129)
        val passwordValue = form.h
        val passwordLabel = rb_2.B(c8_2.V0, impl)
        val passwordError = form.i
        // Both password fields read passwordVisible.value, so one holder governs both. The cast to
        // Boolean throws if the holder carries anything else.
        val passwordShown = passwordVisible.value as Boolean
        impl.k0(1157296644)
        val passwordChanged = impl.g(onEvent)
        val passwordSlot = impl.L()
        val onPasswordChange = if (passwordChanged || passwordSlot === empty) l5.o_2.f(onEvent, 21, impl) else passwordSlot
        impl.v(false)
        impl.k0(1157296644)
        val passwordToggleChanged = impl.g(passwordVisible)
        var onPasswordToggle = impl.L()
        // The toggle lambda d1.j_2(passwordVisible, 6) is rebuilt and written back with impl.y0
        // only when impl.g(passwordVisible) is true or the slot holds the sentinel. The
        // confirmation field below builds its own lambda with 7 from the same holder.
        if (passwordToggleChanged || onPasswordToggle === empty) {
            onPasswordToggle = d1.j_2(passwordVisible, 6)
            impl.y0(onPasswordToggle)
        }
        impl.v(false)
        mb_2.j(null, passwordValue, onPasswordChange as ay.l_2, passwordLabel, 0, 7, null, null, passwordError, 0, false, null, null, null, null, false, false, passwordShown,
            onPasswordToggle as ay.a_2, true, false, 0, false, null, impl, 196608, 805306368, 0, 15859409)
        val confirmValue = form.j
        val confirmLabel = rb_2.B(c8_2.W0, impl)
        val confirmError = form.k
        val confirmShown = passwordVisible.value as Boolean
        impl.k0(1157296644)
        val confirmChanged = impl.g(onEvent)
        val confirmSlot = impl.L()
        val onConfirmChange = if (confirmChanged || confirmSlot === empty) l5.o_2.f(onEvent, 22, impl) else confirmSlot
        impl.v(false)
        impl.k0(1157296644)
        val confirmToggleChanged = impl.g(passwordVisible)
        var onConfirmToggle = impl.L()
        if (confirmToggleChanged || onConfirmToggle === empty) {
            onConfirmToggle = d1.j_2(passwordVisible, 7)
            impl.y0(onConfirmToggle)
        }
        impl.v(false)
        mb_2.j(null, confirmValue, onConfirmChange as ay.l_2, confirmLabel, 0, 7, null, null, confirmError, 0, false, null, null, null, null, false, false, confirmShown,
            onConfirmToggle as ay.a_2, true, false, 0, false, null, impl, 196608, 805306368, 0, 15859409)
        val spacingXs = m8.a_2.c
        val roleTitleModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingXs, 0.0f, 0.0f, 13)
        s9_2.b(rb_2.B(c8_2.O3, impl), roleTitleModifier, xv.a_2.q(textColor, impl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, (impl.m(typography) as u9_2).h, impl, 48, 0, 65528)
        // Exactly two labels are built, from c8_2.P3 and c8_2.Q3, so the selected index below can
        // only be 0 or 1.
        val roleLabels = arrayOf(rb_2.B(c8_2.P3, impl), rb_2.B(c8_2.Q3, impl))
        val roleOptions = n2_2.u(*roleLabels)
        val role = form.o
        // Maps the role's ordinal to an option index: ordinal 0 selects the first label and 1 the
        // second. Any other ordinal throws w3.n_2, so a role constant beyond the first two fails
        // while rendering.
        val selectedRole = when (role.ordinal) {
            0 -> 0
            1 -> 1
            else -> throw w3.n_2()
        }
        impl.k0(1157296644)
        val roleChanged = impl.g(onEvent)
        val roleSlot = impl.L()
        val onRoleSelected = if (roleChanged || roleSlot === empty) l5.o_2.f(onEvent, 23, impl) else roleSlot
        impl.v(false)
        // a6_2.o receives the two labels, the index and the role callback built with 23; the role
        // chosen there comes back through onEvent, not through this index.
        a6_2.o(null, roleOptions, selectedRole, false, onRoleSelected as ay.l_2, impl, 0, 9)
        impl.k0(1296813448)
        // The rank section, with its title and one control per entry, appears only when the role
        // is SALESMAN. The surrounding impl.k0(1296813448) and impl.v(false) run for every role.
        if (role == ng.g_2.SALESMAN) {
            val ranksTitleModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingXs, 0.0f, 0.0f, 13)
            s9_2.b(rb_2.B(c8_2.R3, impl), ranksTitleModifier, xv.a_2.q(textColor, impl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, (impl.m(typography) as u9_2).h, impl, 48, 0, 65528)
            // form.p is cast to a Map: each key is a zb.x_2 rank and each value an r00.c_2
            // selection. Entries render in the map's own iteration order, and an empty map shows
            // just the title.
            for (entry in (form.p as Map<*, *>).entries) {
                val rank = entry.key as zb.x_2
                val selection = entry.value as r00.c_2
                impl.k0(1157296644)
                val selectionChanged = impl.g(selection)
                var toggleState = impl.L()
                if (selectionChanged || toggleState === empty) {
                    // zi.k_2.b(selection) yields a nullable Boolean: true maps to On, false to Off
                    // and null to Indeterminate. The result is stored with impl.y0 and recomputed
                    // only when impl.g(selection) is true or the slot is empty.
                    toggleState = when (zi.k_2.b(selection)) {
                        true -> v2.a_2.On
                        false -> v2.a_2.Off
                        null -> v2.a_2.Indeterminate
                    }
                    impl.y0(toggleState)
                }
                impl.v(false)
                val rankLabel = tl.o_2.v(rank, impl)
                impl.k0(511388516)
                // Kotlin's Boolean or evaluates both operands, so impl.g runs for onEvent and for
                // selection on every pass even when the first already returned true.
                val toggleChanged = impl.g(onEvent) or impl.g(selection)
                var onToggle = impl.L()
                if (toggleChanged || onToggle === empty) {
                    // The toggle captures both onEvent and this entry's selection with 16, so each
                    // rank gets its own lambda; the per-item callback below is built from onEvent
                    // alone with 17.
                    onToggle = k8.j1_2(onEvent, 16, selection)
                    impl.y0(onToggle)
                }
                impl.v(false)
                impl.k0(1157296644)
                val itemChanged = impl.g(onEvent)
                var onItemToggle = impl.L()
                if (itemChanged || onItemToggle === empty) {
                    onItemToggle = l5.o_2.f(onEvent, 17, impl)
                }
                impl.v(false)
                a6_2.b(rankLabel, toggleState as v2.a_2, selection, onToggle as ay.a_2, onItemToggle as ay.l_2, impl, 0)
            }
        }
        impl.v(false)
        val submitModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, m8.a_2.f, 0.0f, 0.0f, 13)
        // The submit control gets form.a, the padded modifier and a content lambda from
        // y7.f_2(changedFlags, 4, form, onEvent), wrapped by kotlin.jvm.internal.i_2.l with impl
        // and a fixed key.
        cq.j_2.a(form.a, submitModifier, null, null, "", null, kotlin.jvm.internal.i_2.l(impl, -258378587, y7.f_2(changedFlags, 4, form, onEvent)),
            impl, 1597488, 44)
        l5.o_2.x(impl, false, true, false, false)
    }

    /**
     * Reached from paddedContent's fallback branch. Via invoke, a caseIndex above 13, such as 14,
     * arrives here. It expects arg0 to be a jj.b_2 state, arg1 the event callback, arg2 a back
     * callback and arg3 an Android Context.
     */
    private fun supportContent(paddingValues: w0.e1_2, composer: l1.k_2, changed: Int) {
        val impl = composer as l1.x_2
        val dirty = if ((changed and 0xe) == 0) changed or (if (impl.g(paddingValues)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && impl.I()) {
            impl.e0()
            return
        }
        val modifier = w1.k_2.c
        val padded = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.r(androidx.compose.foundation.layout.d_2.d(modifier),
            androidx.compose.foundation.a_2.p(composer))), paddingValues)
        val spacingSmall = m8.a_2.d
        val spacingLarge = m8.a_2.g
        val rootModifier = androidx.compose.foundation.layout.a_2.t(padded, spacingSmall, spacingLarge)
        val state = arg0 as jj.b_2
        val onEvent = arg1 as ay.l_2
        val onBack = arg2 as ay.l_2
        // The Context is used only by the send handler below; the rest of the body does not read
        // it.
        val context = arg3 as Context
        impl.k0(-483455358)
        val rootPolicy = w0.z_2.a(w0.l_2.c, q7.b_2.r, impl)
        impl.k0(-1323940314)
        val rootHash = impl.N
        val rootLocals = impl.p()
        val nodeFactory = q2.i_2.b
        val rootContent = androidx.compose.ui.layout.a_2.n(rootModifier)
        if (impl.a !is l1.e_2) {
            x00.c0_2.r()
            throw NullPointerException()
        }
        impl.n0()
        if (impl.M) {
            impl.o(nodeFactory)
        } else {
            impl.A0()
        }
        jl.a_2.D(impl, rootPolicy, q2.i_2.f)
        jl.a_2.D(impl, rootLocals, q2.i_2.e)
        val setHash = q2.i_2.i
        if (impl.M || impl.L() != rootHash) {
            sl.g_2.m(rootHash, impl, rootHash, setHash)
        }
        sl.g_2.n(0, rootContent, l2_2(impl), impl, 2058660585)
        val centerAlignment = q7.b_2.s
        val element = HorizontalAlignElement(centerAlignment)
        // The headphones drawable and the title are both centered through HorizontalAlignElement,
        // while the column itself is built with start alignment q7.b_2.r, so only these two
        // children are centered.
        androidx.compose.foundation.a_2.b(jl.a_2.C(R.drawable.ic_headphones, impl), null, element, null, null, 0.0f, null,
            impl, 56, 120)
        val titleModifier = androidx.compose.foundation.layout.a_2.v(HorizontalAlignElement(centerAlignment), 0.0f, m8.a_2.f, 0.0f, 0.0f,
            13)
        s9_2.b(rb_2.B(c8_2.E8, impl), titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (impl.m(v9_2.a) as u9_2).g, impl, 0, 0, 65532)
        val switchModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingLarge, 0.0f, 0.0f, 13)
        // state.e sets the switch. Its callback ka.c_2(onEvent, 6) is cached on onEvent, and the
        // switch content lambda captures state, onEvent and changedFlags with 13.
        val checked = state.e
        impl.k0(1157296644)
        val checkedChanged = impl.g(onEvent)
        var onCheckedChange = impl.L()
        val empty = a7.c_2.s
        if (checkedChanged || onCheckedChange === empty) {
            onCheckedChange = ka.c_2(onEvent, 6)
            impl.y0(onCheckedChange)
        }
        impl.v(false)
        fm.b_2.c(checked, onCheckedChange as ay.l_2, switchModifier,
            kotlin.jvm.internal.i_2.l(impl, -1473332278, androidx.compose.material3.c8_2(state, onEvent, changedFlags, 13)), impl,
            3072, 0)
        impl.k0(1184446782)
        // The extra field, with label c8_2.G and value state.g, appears only when state.f is null;
        // a non-null state.f hides it. The surrounding impl.k0/impl.v pair runs either way.
        if (state.f == null) {
            val optionalFieldModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingSmall, 0.0f, 0.0f, 13)
            val optionalValue = state.g
            val optionalLabel = rb_2.B(c8_2.G, impl)
            val optionalError = state.h
            impl.k0(1157296644)
            val optionalChanged = impl.g(onEvent)
            var onOptionalChange = impl.L()
            if (optionalChanged || onOptionalChange === empty) {
                onOptionalChange = ka.c_2(onEvent, 8)
                impl.y0(onOptionalChange)
            }
            impl.v(false)
            mb_2.j(optionalFieldModifier, optionalValue, onOptionalChange as ay.l_2, optionalLabel, 0, 4, null, null, optionalError, 0, false, null, null, null, null, false, false,
                false, null, false, false, 0, false, null, impl, 196608, 0, 0, 16776912)
        }
        impl.v(false)
        val messageModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingSmall, 0.0f, 0.0f, 13)
        // The message field uses state.b and state.c with callback ka.c_2(onEvent, 9). The
        // optional field above uses 8 and the switch 6, so each input passes its own number.
        val messageValue = state.b
        val messageLabel = rb_2.B(c8_2.f, impl)
        val messageError = state.c
        impl.k0(1157296644)
        val messageChanged = impl.g(onEvent)
        var onMessageChange = impl.L()
        if (messageChanged || onMessageChange === empty) {
            onMessageChange = ka.c_2(onEvent, 9)
            impl.y0(onMessageChange)
        }
        impl.v(false)
        mb_2.j(messageModifier, messageValue, onMessageChange as ay.l_2, messageLabel, 1, 0, null, null, messageError, 0, false, null, null, null, null, false, false, false,
            null, false, false, 0, false, null, impl, 24576, 1572864, 0, 16711392)
        val sendModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingLarge, 0.0f, 0.0f, 13)
        val sendText = rb_2.B(c8_2.D8, impl)
        val sending = state.a
        // The send handler x1_2(onEvent, context, state, 10) is built on every pass without a
        // slot, so it captures the state and context current at that pass. state.a goes in as the
        // last Boolean argument of tl.o_2.r.
        tl.o_2.r(sendModifier, sendText, false, null, x1_2(onEvent, context, state, 10), false, false, 0L, 0L, sending, impl, 0, 492)
        val backModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, m8.a_2.c, 0.0f, 0.0f, 13)
        val backText = rb_2.B(c8_2.n, impl)
        impl.k0(1157296644)
        val backChanged = impl.g(onBack)
        var onBackClick = impl.L()
        if (backChanged || onBackClick === empty) {
            // The back handler wraps arg2 through ma.a_2 with 13 and is cached on onBack alone, so
            // a new onBack instance rebuilds it.
            onBackClick = ma.a_2(onBack, 13)
            impl.y0(onBackClick)
        }
        impl.v(false)
        lb_2.l(backModifier, backText, false, null, false, null, 0L, onBackClick as ay.a_2, impl, 0, 124)
        l5.o_2.x(impl, false, true, false, false)
    }

    /**
     * Handles cases 4, 5 and 8 explicitly, and anything else in the final branch. invoke sends 4,
     * 5, 8 and 9 here, so case 9 takes that branch. The locals at the top are shared by the
     * branches, and the scope parameter is not read by any of them.
     */
    fun columnContent(scope: w0.a0_2, composer: l1.k_2, changed: Int) {
        val cancelText = c8_2.n
        val applyText = c8_2.G2
        val empty = a7.c_2.s
        val textColor = b8_2.b
        val startAlignment = q7.b_2.r
        val modifier = w1.k_2.c
        val flags = changedFlags
        when (caseIndex) {
            4 -> {
                val impl = composer as l1.x_2
                // Unlike the padded bodies, this check masks changed with 0x51 and compares with
                // 16. Example: changed = 16 gives 16 and 0x51 = 16, so the body is skipped if
                // impl.I() is true; changed = 17 gives 17, so the body always runs.
                if ((changed and 0x51) == 16 && impl.I()) {
                    impl.e0()
                    return
                }
                impl.k0(-2036203718)
                // Case 4 expects arg0 to be the r00.b_2 customer list, arg2 the selection callback
                // and arg3 a z1.d_2. arg1 is cast only inside the empty-list branch below.
                val customers = arg0 as r00.b_2
                val onSelect = arg2 as ay.l_2
                val focusManager = arg3 as z1.d_2
                val iterator = customers.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val nextIndex = index + 1
                    // index becomes negative only after Int overflow, that is after more than
                    // Int.MAX_VALUE items; then w9_2.u() is called and a NullPointerException is
                    // thrown.
                    if (index < 0) {
                        w9_2.u()
                        throw NullPointerException()
                    }
                    val customer = item as gf.c_2
                    // Each row gets a fresh k8.w_2 handler capturing onSelect, that customer and
                    // the z1.d_2, built on every pass without a slot.
                    a6_2.e(customer, false, null, m8.a_2.c, null, k8.w_2(onSelect, customer, focusManager, 0), impl, 3120, 20)
                    // The separator l1_2.c is emitted only while index is below w9_2.h(customers),
                    // so it depends on both the running index and that value for the list.
                    if (index < w9_2.h(customers)) {
                        l1_2.c(null, 0.0f, 0L, impl, 0, 7)
                    }
                    index = nextIndex
                }
                impl.v(false)
                // The empty message is checked after the loop's impl.v(false), outside that pair.
                // An empty list therefore shows only l9_2.g with strings c8_2.F5 and c8_2.t5 and
                // the arg1 callback.
                if (customers.isEmpty()) {
                    val emptyTitle = rb_2.B(c8_2.F5, impl)
                    val emptyMessage = rb_2.B(c8_2.t5, impl)
                    // (flags shr 18) and 0x380 moves bits 25 to 27 of changedFlags into bits 7 to
                    // 9. Example: changedFlags = 1 shl 25 = 33554432 gives 128.
                    l9_2.g(null, emptyTitle, arg1 as ay.a_2, emptyMessage, impl, (flags shr 18) and 0x380, 1)
                }
                return
            }
            5 -> {
                val impl = composer as l1.x_2
                if ((changed and 0x51) == 16 && impl.I()) {
                    impl.e0()
                    return
                }
                val fillWidth = androidx.compose.foundation.layout.d_2.e(modifier)
                val spacingSmall = m8.a_2.d
                val cardModifier = androidx.compose.foundation.layout.a_2.u(fillWidth, 0.0f, spacingSmall, 1)
                val centerVertically = q7.b_2.p
                // w0.h_2 gets spacingSmall and a w0.k_2 built from q7.b_2.p. The column policy
                // pairs it with q7.b_2.s, and the row below reuses the same q7.b_2.p.
                val cardArrangement = w0.h_2(spacingSmall, false, w0.k_2(centerVertically, 0))
                val centerHorizontally = q7.b_2.s
                val title = arg0 as String
                val onClick = arg1 as ay.a_2
                val value = arg2 as String
                val secondaryValue = arg3 as String?
                impl.k0(-483455358)
                val cardPolicy = w0.z_2.a(cardArrangement, centerHorizontally, impl)
                impl.k0(-1323940314)
                val cardHash = impl.N
                val cardLocals = impl.p()
                val nodeFactory = q2.i_2.b
                val cardContent = androidx.compose.ui.layout.a_2.n(cardModifier)
                val hasApplier = impl.a is l1.e_2
                if (!hasApplier) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                val setPolicy = q2.i_2.f
                jl.a_2.D(impl, cardPolicy, setPolicy)
                val setLocals = q2.i_2.e
                jl.a_2.D(impl, cardLocals, setLocals)
                val setHash = q2.i_2.i
                if (impl.M || impl.L() != cardHash) {
                    sl.g_2.m(cardHash, impl, cardHash, setHash)
                }
                l5.o_2.w(impl, cardContent, impl, 0, 2058660585)
                // The title is colored b8_2.n and gets (flags shr 6) and 0xe, moving bits 7 to 9
                // of changedFlags into bits 1 to 3. Example: changedFlags = 0x80 gives 2.
                s9_2.b(title, null, xv.a_2.q(b8_2.n, impl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, impl, (flags shr 6) and 0xe, 0, 131066)
                // androidx.compose.foundation.a_2.k wraps the full-width row modifier with
                // onClick, so the value texts and the arrow below share one click target while the
                // title above does not.
                val clickableRow = androidx.compose.foundation.a_2.k(androidx.compose.foundation.layout.d_2.e(modifier), false,
                    onClick, 7)
                val spacingXs = m8.a_2.c
                val rowModifier = androidx.compose.foundation.layout.a_2.t(clickableRow, m8.a_2.e, spacingXs)
                val spaceBetween = w0.l_2.f
                impl.k0(693286680)
                val rowPolicy = w0.l1_2.a(spaceBetween, centerVertically, impl)
                impl.k0(-1323940314)
                val rowHash = impl.N
                val rowLocals = impl.p()
                val rowContent = androidx.compose.ui.layout.a_2.n(rowModifier)
                if (!hasApplier) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, rowPolicy, setPolicy)
                jl.a_2.D(impl, rowLocals, setLocals)
                if (impl.M || impl.L() != rowHash) {
                    sl.g_2.m(rowHash, impl, rowHash, setHash)
                }
                l5.o_2.w(impl, rowContent, impl, 0, 2058660585)
                val typography = v9_2.a
                // value gets flags and 0xe, and secondaryValue gets (flags shr 3) and 0xe.
                // Example: changedFlags = 0x10 gives 0 for value and 2 for secondaryValue.
                s9_2.b(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.m(typography) as u9_2).i, impl, flags and 0xe, 0, 65534)
                impl.k0(-1916689117)
                if (secondaryValue != null) {
                    s9_2.b(secondaryValue, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (impl.m(typography) as u9_2).i, impl, (flags shr 3) and 0xe, 0, 65534)
                }
                impl.v(false)
                // Arrow icon vector, built once and cached
                var arrowIcon = m6_2.a
                // m6_2.a is a static field, so the first render of any instance fills it and later
                // renders of every instance skip the builder; nothing in this class resets it.
                if (arrowIcon == null) {
                    val iconBuilder = f2.e_2("Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                    val fill = b2.l0_2(b2.q_2.b)
                    val pathBuilder = i.a_2(5)
                    pathBuilder.t(12.0f, 4.0f)
                    pathBuilder.s(-1.41f, 1.41f)
                    pathBuilder.r(16.17f, 11.0f)
                    pathBuilder.o(4.0f)
                    pathBuilder.x(2.0f)
                    pathBuilder.q(12.17f)
                    pathBuilder.s(-5.58f, 5.59f)
                    pathBuilder.r(12.0f, 20.0f)
                    pathBuilder.s(8.0f, -8.0f)
                    pathBuilder.j()
                    // The path commands collected in pathBuilder.c are added to iconBuilder with
                    // the solid fill from b2.q_2.b, and iconBuilder.d() produces the value stored
                    // above.
                    f2.e_2.c(iconBuilder, pathBuilder.c as List<Nothing>, fill)
                    arrowIcon = iconBuilder.d()
                    m6_2.a = arrowIcon
                }
                e2_2.b(arrowIcon, null, null, xv.a_2.q(b8_2.k, impl), impl, 48, 4)
                // Two closing calls, the first for the row and the second for the card column, so
                // the arrow is the last child of the row.
                l5.o_2.x(impl, false, true, false, false)
                l5.o_2.x(impl, false, true, false, false)
                return
            }
            8 -> {
                val impl = composer as l1.x_2
                if ((changed and 0x51) == 16 && impl.I()) {
                    impl.e0()
                    return
                }
                // Case 8 expects arg0 to be the apply callback, arg1 the dismiss callback, arg2
                // the selection callback and arg3 the current jb.d_2 choice. It builds a sheet
                // column with a title, an inner options column and two buttons.
                val sheetModifier = androidx.compose.foundation.layout.a_2.u(modifier, m8.a_2.d, 0.0f, 2)
                val onApply = arg0 as ay.a_2
                val onDismiss = arg1 as ay.a_2
                val onSelect = arg2 as ay.l_2
                // Each of the six options compares selected with its own jb.d_2 constant, so at
                // most one of them shows as selected; a value not among the six marks none.
                val selected = arg3 as jb.d_2
                impl.k0(-483455358)
                val sheetPolicy = w0.z_2.a(w0.l_2.c, startAlignment, impl)
                impl.k0(-1323940314)
                val sheetHash = impl.N
                val sheetLocals = impl.p()
                val nodeFactory = q2.i_2.b
                val sheetContent = androidx.compose.ui.layout.a_2.n(sheetModifier)
                val hasApplier = impl.a is l1.e_2
                if (!hasApplier) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                val setPolicy = q2.i_2.f
                jl.a_2.D(impl, sheetPolicy, setPolicy)
                val setLocals = q2.i_2.e
                jl.a_2.D(impl, sheetLocals, setLocals)
                val setHash = q2.i_2.i
                if (impl.M || impl.L() != sheetHash) {
                    sl.g_2.m(sheetHash, impl, sheetHash, setHash)
                }
                l5.o_2.w(impl, sheetContent, impl, 0, 2058660585)
                s9_2.b(rb_2.B(c8_2.K2, impl), null, xv.a_2.q(textColor, impl), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, (impl.m(v9_2.a) as u9_2).h, impl, 0, 0, 65530)
                val spacingMedium = m8.a_2.f
                val optionsModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingMedium, 0.0f, 0.0f, 13)
                val spacingXs = m8.a_2.c
                val optionsArrangement = w0.l_2.g(spacingXs)
                impl.k0(-483455358)
                val optionsPolicy = w0.z_2.a(optionsArrangement, startAlignment, impl)
                impl.k0(-1323940314)
                val optionsHash = impl.N
                val optionsLocals = impl.p()
                val optionsContent = androidx.compose.ui.layout.a_2.n(optionsModifier)
                if (!hasApplier) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, optionsPolicy, setPolicy)
                jl.a_2.D(impl, optionsLocals, setLocals)
                if (impl.M || impl.L() != optionsHash) {
                    sl.g_2.m(optionsHash, impl, optionsHash, setHash)
                }
                l5.o_2.w(impl, optionsContent, impl, 0, 2058660585)
                val productsLabel = rb_2.B(c8_2.k0, impl)
                impl.k0(1157296644)
                val productsChanged = impl.g(onSelect)
                val productsSlot = impl.L()
                // Every option callback comes from l5.o_2.h(onSelect, n, impl), with n running
                // from 13 for products to 18 for all, and is rebuilt only when impl.g(onSelect) is
                // true or the slot is empty.
                val onProducts = if (productsChanged || productsSlot === empty) l5.o_2.h(onSelect, 13, impl) else productsSlot
                impl.v(false)
                mb_2.a(productsLabel, null, onProducts as ay.a_2, selected == jb.d_2.PRODUCTS, impl, 0, 2)
                val customersLabel = rb_2.B(c8_2.D, impl)
                impl.k0(1157296644)
                val customersChanged = impl.g(onSelect)
                val customersSlot = impl.L()
                val onCustomers = if (customersChanged || customersSlot === empty) l5.o_2.h(onSelect, 14, impl) else customersSlot
                impl.v(false)
                mb_2.a(customersLabel, null, onCustomers as ay.a_2, selected == jb.d_2.CUSTOMERS, impl, 0, 2)
                val ordersLabel = rb_2.B(c8_2.j0, impl)
                impl.k0(1157296644)
                val ordersChanged = impl.g(onSelect)
                val ordersSlot = impl.L()
                val onOrders = if (ordersChanged || ordersSlot === empty) l5.o_2.h(onSelect, 15, impl) else ordersSlot
                impl.v(false)
                mb_2.a(ordersLabel, null, onOrders as ay.a_2, selected == jb.d_2.ORDERS, impl, 0, 2)
                val debtsLabel = rb_2.B(c8_2.A6, impl)
                impl.k0(1157296644)
                val debtsChanged = impl.g(onSelect)
                val debtsSlot = impl.L()
                val onDebts = if (debtsChanged || debtsSlot === empty) l5.o_2.h(onSelect, 16, impl) else debtsSlot
                impl.v(false)
                mb_2.a(debtsLabel, null, onDebts as ay.a_2, selected == jb.d_2.DEBTS, impl, 0, 2)
                val expensesLabel = rb_2.B(c8_2.K7, impl)
                impl.k0(1157296644)
                val expensesChanged = impl.g(onSelect)
                val expensesSlot = impl.L()
                val onExpenses = if (expensesChanged || expensesSlot === empty) l5.o_2.h(onSelect, 17, impl) else expensesSlot
                impl.v(false)
                mb_2.a(expensesLabel, null, onExpenses as ay.a_2, selected == jb.d_2.EXPENSES, impl, 0, 2)
                val allLabel = rb_2.B(c8_2.I, impl)
                impl.k0(1157296644)
                val allChanged = impl.g(onSelect)
                val allSlot = impl.L()
                val onAll = if (allChanged || allSlot === empty) l5.o_2.h(onSelect, 18, impl) else allSlot
                impl.v(false)
                mb_2.a(allLabel, null, onAll as ay.a_2, selected == jb.d_2.ALL, impl, 0, 2)
                // Closes the inner options column, so the apply and cancel buttons below are
                // placed in the outer sheet column.
                l5.o_2.x(impl, false, true, false, false)
                val applyModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingMedium, 0.0f, 0.0f, 13)
                val applyLabel = rb_2.B(applyText, impl)
                impl.k0(511388516)
                // Both impl.g calls run, since Boolean or evaluates both sides. The apply lambda
                // is then rebuilt when either callback changed, and written back with impl.y0.
                val applyChanged = impl.g(onApply) or impl.g(onDismiss)
                var onApplyClick = impl.L()
                if (applyChanged || onApplyClick === empty) {
                    // k8.d0_2 gets 4 together with both callbacks; the import/export sheet builds
                    // the same lambda type with 5.
                    onApplyClick = k8.d0_2(4, onApply, onDismiss)
                    impl.y0(onApplyClick)
                }
                impl.v(false)
                tl.o_2.r(applyModifier, applyLabel, false, null, onApplyClick as ay.a_2, false, false, 0L, 0L, false, impl, 6, 1004)
                // Cancel passes onDismiss directly with (flags shl 18) and 0x1c00000, moving bits
                // 4 to 6 of changedFlags into bits 22 to 24. Example: changedFlags = 0x10 gives
                // 0x400000.
                lb_2.l(androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingXs, 0.0f, m8.a_2.e, 5), rb_2.B(cancelText, impl),
                    false, null, false, null, 0L, onDismiss, impl, (flags shl 18) and 0x1c00000, 124)
                l5.o_2.x(impl, false, true, false, false)
                return
            }
            else -> {
                // Reached through invoke for caseIndex 9. It uses the same sheet layout as case 8,
                // with title c8_2.H2 and only two options, and arg3 cast to bi.a_2 instead of
                // jb.d_2.
                val impl = composer as l1.x_2
                if ((changed and 0x51) == 16 && impl.I()) {
                    impl.e0()
                    return
                }
                val sheetModifier = androidx.compose.foundation.layout.a_2.u(modifier, m8.a_2.d, 0.0f, 2)
                val onApply = arg0 as ay.a_2
                val onDismiss = arg1 as ay.a_2
                val onSelect = arg2 as ay.l_2
                val selected = arg3 as bi.a_2
                impl.k0(-483455358)
                val sheetPolicy = w0.z_2.a(w0.l_2.c, startAlignment, impl)
                impl.k0(-1323940314)
                val sheetHash = impl.N
                val sheetLocals = impl.p()
                val nodeFactory = q2.i_2.b
                val sheetContent = androidx.compose.ui.layout.a_2.n(sheetModifier)
                val hasApplier = impl.a is l1.e_2
                if (!hasApplier) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                val setPolicy = q2.i_2.f
                jl.a_2.D(impl, sheetPolicy, setPolicy)
                val setLocals = q2.i_2.e
                jl.a_2.D(impl, sheetLocals, setLocals)
                val setHash = q2.i_2.i
                if (impl.M || impl.L() != sheetHash) {
                    sl.g_2.m(sheetHash, impl, sheetHash, setHash)
                }
                l5.o_2.w(impl, sheetContent, impl, 0, 2058660585)
                s9_2.b(rb_2.B(c8_2.H2, impl), null, xv.a_2.q(textColor, impl), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, (impl.m(v9_2.a) as u9_2).h, impl, 0, 0, 65530)
                val spacingMedium = m8.a_2.f
                val optionsModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingMedium, 0.0f, 0.0f, 13)
                val spacingXs = m8.a_2.c
                val optionsArrangement = w0.l_2.g(spacingXs)
                impl.k0(-483455358)
                val optionsPolicy = w0.z_2.a(optionsArrangement, startAlignment, impl)
                impl.k0(-1323940314)
                val optionsHash = impl.N
                val optionsLocals = impl.p()
                val optionsContent = androidx.compose.ui.layout.a_2.n(optionsModifier)
                if (!hasApplier) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, optionsPolicy, setPolicy)
                jl.a_2.D(impl, optionsLocals, setLocals)
                if (impl.M || impl.L() != optionsHash) {
                    sl.g_2.m(optionsHash, impl, optionsHash, setHash)
                }
                l5.o_2.w(impl, optionsContent, impl, 0, 2058660585)
                val importLabel = rb_2.B(c8_2.I2, impl)
                impl.k0(1157296644)
                val importChanged = impl.g(onSelect)
                val importSlot = impl.L()
                // Import and export callbacks use 19 and 20, continuing the numbers of case 8, and
                // each is marked selected by comparing with bi.a_2.IMPORT or bi.a_2.EXPORT.
                val onImport = if (importChanged || importSlot === empty) l5.o_2.h(onSelect, 19, impl) else importSlot
                impl.v(false)
                mb_2.a(importLabel, null, onImport as ay.a_2, selected == bi.a_2.IMPORT, impl, 0, 2)
                val exportLabel = rb_2.B(c8_2.J2, impl)
                impl.k0(1157296644)
                val exportChanged = impl.g(onSelect)
                val exportSlot = impl.L()
                val onExport = if (exportChanged || exportSlot === empty) l5.o_2.h(onSelect, 20, impl) else exportSlot
                impl.v(false)
                mb_2.a(exportLabel, null, onExport as ay.a_2, selected == bi.a_2.EXPORT, impl, 0, 2)
                l5.o_2.x(impl, false, true, false, false)
                val applyModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingMedium, 0.0f, 0.0f, 13)
                val applyLabel = rb_2.B(applyText, impl)
                impl.k0(511388516)
                val applyChanged = impl.g(onApply) or impl.g(onDismiss)
                var onApplyClick = impl.L()
                if (applyChanged || onApplyClick === empty) {
                    onApplyClick = k8.d0_2(5, onApply, onDismiss)
                    impl.y0(onApplyClick)
                }
                impl.v(false)
                tl.o_2.r(applyModifier, applyLabel, false, null, onApplyClick as ay.a_2, false, false, 0L, 0L, false, impl, 6, 1004)
                lb_2.l(androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingXs, 0.0f, m8.a_2.e, 5), rb_2.B(cancelText, impl),
                    false, null, false, null, 0L, onDismiss, impl, (flags shl 15) and 0x1c00000, 124)
                l5.o_2.x(impl, false, true, false, false)
                return
            }
        }
    }

    /**
     * Handles cases 2, 3, 6, 10, 11, 12 and 13, and sends anything else to supportContent. invoke
     * sends 2, 3, 6 and every caseIndex outside 0 to 9 here, so 4, 5, 8 and 9 never reach it
     * through invoke.
     */
    fun paddedContent(paddingValues: w0.e1_2, composer: l1.k_2, changed: Int) {
        val startAlignment = q7.b_2.r
        val empty = a7.c_2.s
        val accentColor = b8_2.l
        val bottomCenter = q7.b_2.m
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val topStart = q7.b_2.f
        val modifier = w1.k_2.c
        val flags = changedFlags
        when (caseIndex) {
            2 -> {
                val impl = composer as l1.x_2
                // The negated test gives 2 when impl.g is false and 4 when it is true, the same
                // result as the other bodies.
                val dirty = if ((changed and 0xe) == 0) changed or (if (!impl.g(paddingValues)) 2 else 4) else changed
                if ((dirty and 0x5b) == 18 && impl.I()) {
                    impl.e0()
                    return
                }
                val boxModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.a_2.r(androidx.compose.foundation.layout.d_2.d(modifier),
                    androidx.compose.foundation.a_2.p(composer)), paddingValues)
                // Case 2 expects arg0 to be an lh.f_2 state, arg1 the event callback, arg2 the
                // link click handler and arg3 the l1.g1_2 password visibility holder.
                val state = arg0 as lh.f_2
                val onEvent = arg1 as ay.l_2
                val onLinkClick = arg2 as ay.a_2
                val passwordVisible = arg3 as l1.g1_2
                // l5.o_2.r takes impl twice, both numeric keys and topStart, and returns the box
                // policy, so this body opens its first node through a helper instead of w0.z_2.a.
                val boxPolicy = l5.o_2.r(impl, 733328855, topStart, false, impl, -1323940314)
                val boxHash = impl.N
                val boxLocals = impl.p()
                val nodeFactory = q2.i_2.b
                val boxContent = androidx.compose.ui.layout.a_2.n(boxModifier)
                val hasApplier = impl.a is l1.e_2
                if (!hasApplier) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                val setPolicy = q2.i_2.f
                jl.a_2.D(impl, boxPolicy, setPolicy)
                val setLocals = q2.i_2.e
                jl.a_2.D(impl, boxLocals, setLocals)
                val setHash = q2.i_2.i
                if (impl.M || impl.L() != boxHash) {
                    sl.g_2.m(boxHash, impl, boxHash, setHash)
                }
                l5.o_2.w(impl, boxContent, impl, 0, 2058660585)
                val scrollModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.d(modifier))
                val spacingSmall = m8.a_2.d
                val horizontalPadded = androidx.compose.foundation.layout.a_2.u(scrollModifier, spacingSmall, 0.0f, 2)
                val spacingLarge = m8.a_2.g
                val columnModifier = androidx.compose.foundation.layout.a_2.v(horizontalPadded, 0.0f, spacingLarge, 0.0f, 160f, 5)
                impl.k0(-483455358)
                val columnPolicy = w0.z_2.a(w0.l_2.c, startAlignment, impl)
                impl.k0(-1323940314)
                val columnHash = impl.N
                val columnLocals = impl.p()
                val columnContent = androidx.compose.ui.layout.a_2.n(columnModifier)
                if (!hasApplier) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, columnPolicy, setPolicy)
                jl.a_2.D(impl, columnLocals, setLocals)
                if (impl.M || impl.L() != columnHash) {
                    sl.g_2.m(columnHash, impl, columnHash, setHash)
                }
                l5.o_2.w(impl, columnContent, impl, 0, 2058660585)
                val headerModifier = androidx.compose.foundation.layout.d_2.e(modifier)
                val spaceBetween = w0.l_2.f
                val centerVertically = q7.b_2.p
                impl.k0(693286680)
                val headerPolicy = w0.l1_2.a(spaceBetween, centerVertically, impl)
                impl.k0(-1323940314)
                val headerHash = impl.N
                val headerLocals = impl.p()
                val headerContent = androidx.compose.ui.layout.a_2.n(headerModifier)
                if (!hasApplier) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, headerPolicy, setPolicy)
                jl.a_2.D(impl, headerLocals, setLocals)
                if (impl.M || impl.L() != headerHash) {
                    sl.g_2.m(headerHash, impl, headerHash, setHash)
                }
                l5.o_2.w(impl, headerContent, impl, 0, 2058660585)
                val title = rb_2.B(c8_2.w0, impl)
                val typography = v9_2.a
                s9_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.m(typography) as u9_2).e, impl, 0, 0, 65534)
                // The error banner from je_2.q appears only when state.c is non-null; its dismiss
                // callback comes from l5.o_2.t(onEvent, 4, impl).
                val error = state.c
                impl.k0(-1826740282)
                if (error != null) {
                    impl.k0(1157296644)
                    val dismissChanged = impl.g(onEvent)
                    val dismissSlot = impl.L()
                    val onDismissError = if (dismissChanged || dismissSlot === empty) l5.o_2.t(onEvent, 4, impl) else dismissSlot
                    impl.v(false)
                    je_2.q(null, error, onDismissError as ay.a_2, impl, 0, 1)
                }
                l5.o_2.x(impl, false, false, true, false)
                impl.v(false)
                val linkRowModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, m8.a_2.c, 0.0f, 0.0f, 13)
                impl.k0(693286680)
                val linkRowPolicy = w0.l1_2.a(w0.l_2.a, centerVertically, impl)
                impl.k0(-1323940314)
                val linkRowHash = impl.N
                val linkRowLocals = impl.p()
                val linkRowContent = androidx.compose.ui.layout.a_2.n(linkRowModifier)
                if (!hasApplier) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, linkRowPolicy, setPolicy)
                jl.a_2.D(impl, linkRowLocals, setLocals)
                if (impl.M || impl.L() != linkRowHash) {
                    sl.g_2.m(linkRowHash, impl, linkRowHash, setHash)
                }
                l5.o_2.w(impl, linkRowContent, impl, 0, 2058660585)
                s9_2.b(rb_2.B(c8_2.z0, impl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (impl.m(typography) as u9_2).k, impl, 0, 0, 65534)
                // Only the second text of this row is clickable; it calls onLinkClick and is drawn
                // in b8_2.l, while the first text keeps the default color.
                val linkModifier = androidx.compose.foundation.a_2.k(modifier, false, onLinkClick, 7)
                val linkText = rb_2.B(c8_2.A0, impl)
                val linkStyle = (impl.m(typography) as u9_2).k
                s9_2.b(linkText, linkModifier, xv.a_2.q(accentColor, impl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle,
                    impl, 0, 0, 65528)
                l5.o_2.x(impl, false, true, false, false)
                val formModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingLarge, 0.0f, 0.0f, 13)
                val formArrangement = w0.l_2.g(spacingSmall)
                val centerHorizontally = q7.b_2.s
                impl.k0(-483455358)
                val formPolicy = w0.z_2.a(formArrangement, centerHorizontally, impl)
                impl.k0(-1323940314)
                val formHash = impl.N
                val formLocals = impl.p()
                val formContent = androidx.compose.ui.layout.a_2.n(formModifier)
                if (!hasApplier) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, formPolicy, setPolicy)
                jl.a_2.D(impl, formLocals, setLocals)
                if (impl.M || impl.L() != formHash) {
                    sl.g_2.m(formHash, impl, formHash, setHash)
                }
                l5.o_2.w(impl, formContent, impl, 0, 2058660585)
                // w0.b0_2.a is captured into the submit content lambda together with changedFlags
                // and onEvent.
                val columnScope = w0.b0_2.a
                val phone = state.e
                val phoneError = state.f
                val countryCode = state.b
                impl.k0(1157296644)
                val phoneChanged = impl.g(onEvent)
                var onPhoneChange = impl.L()
                if (phoneChanged || onPhoneChange === empty) {
                    // m0(onEvent, 15) builds the phone callback, which is written back with
                    // impl.y0. The country and password callbacks use 16 and 17, each cached on
                    // onEvent separately.
                    onPhoneChange = m0(onEvent, 15)
                    impl.y0(onPhoneChange)
                }
                impl.v(false)
                impl.k0(1157296644)
                val countryChanged = impl.g(onEvent)
                var onCountryChange = impl.L()
                if (countryChanged || onCountryChange === empty) {
                    onCountryChange = m0(onEvent, 16)
                    impl.y0(onCountryChange)
                }
                impl.v(false)
                m7_2.g(null, phone, onPhoneChange as ay.l_2, phoneError, onCountryChange as ay.l_2, countryCode, false, impl, 0, 65)
                val password = state.g
                val passwordLabel = rb_2.B(c8_2.y0, impl)
                val passwordError = state.h
                // One holder controls the single password field here, and its toggle
                // d1.j_2(passwordVisible, 1) is rebuilt only when impl.g(passwordVisible) is true
                // or the slot is empty.
                val passwordShown = passwordVisible.value as Boolean
                impl.k0(1157296644)
                val passwordChanged = impl.g(onEvent)
                var onPasswordChange = impl.L()
                if (passwordChanged || onPasswordChange === empty) {
                    onPasswordChange = m0(onEvent, 17)
                    impl.y0(onPasswordChange)
                }
                impl.v(false)
                impl.k0(1157296644)
                val toggleChanged = impl.g(passwordVisible)
                var onPasswordToggle = impl.L()
                if (toggleChanged || onPasswordToggle === empty) {
                    onPasswordToggle = d1.j_2(passwordVisible, 1)
                    impl.y0(onPasswordToggle)
                }
                impl.v(false)
                mb_2.j(null, password, onPasswordChange as ay.l_2, passwordLabel, 7, 7, null, null, passwordError, 0, false, null, null, null, null, false, false,
                    passwordShown, onPasswordToggle as ay.a_2, true, false, 0, false, null, impl, 221184, 805306368, 0, 15859393)
                impl.k0(1157296644)
                val forgotChanged = impl.g(onEvent)
                val forgotSlot = impl.L()
                // The second button's callback comes from l5.o_2.t(onEvent, 5, impl), next to the
                // 4 used for the error dismissal above.
                val onForgot = if (forgotChanged || forgotSlot === empty) l5.o_2.t(onEvent, 5, impl) else forgotSlot
                impl.v(false)
                z.p_2.e(onForgot as ay.a_2, null, false, null, null, null, null, null, null, y7.a_2.b, impl, 805306368, 510)
                // The submit control gets state.a and passes no modifier, unlike the other form
                // bodies.
                cq.j_2.a(state.a, null, null, null, "", null,
                    kotlin.jvm.internal.i_2.l(impl, 1255663789, y7.f_2(flags, 0, columnScope, onEvent)), impl, 1597440, 46)
                l5.o_2.x(impl, false, true, false, false)
                l5.o_2.x(impl, false, true, false, false)
                // Emitted after both inner columns are closed and placed with boxScope.a(modifier,
                // bottomCenter), so it is a direct child of the outer box rather than part of the
                // scrolling column.
                tl.o_2.t(boxScope.a(modifier, bottomCenter), impl, 0, 0)
                impl.v(false)
                impl.v(true)
                impl.v(false)
                impl.v(false)
                return
            }
            3 -> {
                val impl = composer as l1.x_2
                val dirty = if ((changed and 0xe) == 0) changed or (if (!impl.g(paddingValues)) 2 else 4) else changed
                if ((dirty and 0x5b) == 18 && impl.I()) {
                    impl.e0()
                    return
                }
                // Case 3 expects arg0 to be a z0.f0_2 pager state, arg1 an mh.c_2 state, arg2 the
                // page list and arg3 the event callback; the box is centered with q7.b_2.j.
                val boxModifier = androidx.compose.foundation.layout.a_2.r(modifier, paddingValues)
                val center = q7.b_2.j
                val pagerState = arg0 as z0.f0_2
                val state = arg1 as mh.c_2
                val pages = arg2 as List<*>
                val onEvent = arg3 as ay.l_2
                val boxPolicy = l5.o_2.r(impl, 733328855, center, false, impl, -1323940314)
                val boxHash = impl.N
                val boxLocals = impl.p()
                val nodeFactory = q2.i_2.b
                val boxContent = androidx.compose.ui.layout.a_2.n(boxModifier)
                if (impl.a !is l1.e_2) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, boxPolicy, q2.i_2.f)
                jl.a_2.D(impl, boxLocals, q2.i_2.e)
                val setHash = q2.i_2.i
                if (impl.M || impl.L() != boxHash) {
                    sl.g_2.m(boxHash, impl, boxHash, setHash)
                }
                // This body invokes boxContent directly with l2_2(impl) and 0 and then calls
                // impl.k0 with the key on its own, where the other bodies pass both to l5.o_2.w or
                // sl.g_2.n.
                boxContent.invoke(l2_2(impl), impl, 0)
                impl.k0(2058660585)
                // The pager gets the page list only through the z7.i_2(pages, 0) content lambda;
                // the page count is not passed separately here.
                zb_2.a(pagerState, null, null, null, 0, 0.0f, null, null, false, false, null, null,
                    kotlin.jvm.internal.i_2.l(impl, 1895453125, z7.i_2(pages, 0)), impl, 0, 384, 4094)
                val indicatorModifier = androidx.compose.foundation.layout.a_2.v(boxScope.a(modifier, bottomCenter), 0.0f, 0.0f, 0.0f, m8.a_2.h, 7)
                // b6_2.h receives the pager state, the value of pagerState.o(), and the colors
                // b8_2.l and b8_2.d, and is placed at the bottom center with m8.a_2.h padding.
                b6_2.h(pagerState, pagerState.o(), indicatorModifier, null, xv.a_2.q(accentColor, impl), xv.a_2.q(b8_2.d, impl), 0.0f, 0.0f, 0.0f, null,
                    impl, 0, 968)
                val error = state.a
                impl.k0(1973433611)
                // The error overlay is aligned to topStart inside the box and drawn only when
                // state.a is non-null; it dismisses through l5.o_2.t(onEvent, 10, impl).
                if (error != null) {
                    val errorModifier = boxScope.a(modifier, topStart)
                    impl.k0(1157296644)
                    val dismissChanged = impl.g(onEvent)
                    val dismissSlot = impl.L()
                    val onDismissError = if (dismissChanged || dismissSlot === empty) l5.o_2.t(onEvent, 10, impl) else dismissSlot
                    impl.v(false)
                    je_2.q(errorModifier, error, onDismissError as ay.a_2, impl, 0, 0)
                }
                l5.o_2.x(impl, false, false, true, false)
                impl.v(false)
                return
            }
            6 -> {
                orderSummaryContent(paddingValues, composer, changed)
                return
            }
            10 -> {
                val impl = composer as l1.x_2
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if (!impl.g(paddingValues)) 2 else 4)
                }
                if ((dirty and 0x5b) == 18 && impl.I()) {
                    impl.e0()
                    return
                }
                // Case 10 casts arg0 to xi.t_2. When state.h equals false, only l7_2.i is shown.
                // Otherwise, state.g decides whether the pager is emitted; when it is true, only
                // an impl.k0/impl.v pair with its own key runs.
                val state = arg0 as xi.t_2
                if (state.h == false) {
                    impl.k0(2038840581)
                    l7_2.i(impl, 0)
                    impl.v(false)
                } else {
                    if (!state.g) {
                        impl.k0(2038840655)
                        // The pager gets paddingValues directly and (dirty shl 6) and 0x380, which
                        // moves bits 1 to 3 into bits 7 to 9. Example: dirty = 4 gives 256 and
                        // dirty = 2 gives 128.
                        zb_2.a(arg1 as z0.f0_2, null, paddingValues, null, 0, 0.0f, null, null, false, false, null, null,
                            kotlin.jvm.internal.i_2.l(impl, -887982464,
                                w7.g_2(state, arg2 as ay.l_2, changedFlags, arg3 as x0.b0_2, 8)), impl, (dirty shl 6) and 0x380, 384, 4090)
                    } else {
                        impl.k0(2038844887)
                    }
                    impl.v(false)
                }
                return
            }
            11 -> {
                val impl = composer as l1.x_2
                val dirty = if ((changed and 0xe) == 0) changed or (if (!impl.g(paddingValues)) 2 else 4) else changed
                if ((dirty and 0x5b) == 18 && impl.I()) {
                    impl.e0()
                    return
                }
                // Of paddingValues, only the value of paddingValues.a() is used here, as the
                // fourth padding value, instead of passing the whole padding object.
                val rootModifier = androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.d_2.d(modifier),
                    0.0f, 0.0f, 0.0f, paddingValues.a(), 7)
                // Case 11 expects arg0 to be a yb.e_2 state, arg1 the event callback, arg2 the
                // r00.b_2 items and arg3 the item click callback.
                val state = arg0 as yb.e_2
                val onEvent = arg1 as ay.l_2
                val items = arg2 as r00.b_2
                val onItemClick = arg3 as ay.l_2
                impl.k0(-483455358)
                val rootPolicy = w0.z_2.a(w0.l_2.c, startAlignment, impl)
                impl.k0(-1323940314)
                val rootHash = impl.N
                val rootLocals = impl.p()
                val nodeFactory = q2.i_2.b
                val rootContent = androidx.compose.ui.layout.a_2.n(rootModifier)
                if (impl.a !is l1.e_2) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, rootPolicy, q2.i_2.f)
                jl.a_2.D(impl, rootLocals, q2.i_2.e)
                val setHash = q2.i_2.i
                if (impl.M || impl.L() != rootHash) {
                    sl.g_2.m(rootHash, impl, rootHash, setHash)
                }
                l5.o_2.w(impl, rootContent, impl, 0, 2058660585)
                val header = state.a
                impl.k0(1157296644)
                val headerChanged = impl.g(onEvent)
                val headerSlot = impl.L()
                val onHeaderClick = if (headerChanged || headerSlot === empty) l5.o_2.u(onEvent, 26, impl) else headerSlot
                impl.v(false)
                mb_2.m(header, onHeaderClick as ay.a_2, impl, 0)
                val listModifier = androidx.compose.foundation.layout.d_2.d(modifier)
                val listPadding = androidx.compose.foundation.layout.a_2.c(0.0f, m8.a_2.d, 0.0f, 0.0f, 13)
                impl.k0(511388516)
                val listChanged = impl.g(items) or impl.g(onItemClick)
                var listContent = impl.L()
                if (listChanged || listContent === empty) {
                    // The list content x2_2 captures changedFlags without checking it for changes;
                    // that is enough because changedFlags is a val and cannot change for this
                    // object.
                    listContent = x2_2(items, onItemClick, flags, 7)
                    impl.y0(listContent)
                }
                impl.v(false)
                jl.a_2.f(listModifier, null, listPadding, false, null, null, null, false, listContent as ay.l_2, impl, 390, 250)
                l5.o_2.x(impl, false, true, false, false)
                return
            }
            12 -> {
                customerFormContent(paddingValues, composer, changed)
                return
            }
            13 -> {
                val impl = composer as l1.x_2
                val dirty = if ((changed and 0xe) == 0) changed or (if (impl.g(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && impl.I()) {
                    impl.e0()
                    return
                }
                // Case 13 expects arg0 to be a z1.j_2, arg1 an fj.e_2 state, arg2 the event
                // callback and arg3 the password visibility holder.
                val padded = androidx.compose.foundation.layout.a_2.r(modifier, paddingValues)
                val spacingSmall = m8.a_2.d
                val rootModifier = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.layout.a_2.v(padded,
                    0.0f, spacingSmall, 0.0f, 0.0f, 13), spacingSmall, 0.0f, 2)
                val focusRequester = arg0 as z1.j_2
                val state = arg1 as fj.e_2
                val onEvent = arg2 as ay.l_2
                val passwordVisible = arg3 as l1.g1_2
                impl.k0(-483455358)
                val rootPolicy = w0.z_2.a(w0.l_2.c, startAlignment, impl)
                impl.k0(-1323940314)
                val rootHash = impl.N
                val rootLocals = impl.p()
                val nodeFactory = q2.i_2.b
                val rootContent = androidx.compose.ui.layout.a_2.n(rootModifier)
                if (impl.a !is l1.e_2) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, rootPolicy, q2.i_2.f)
                jl.a_2.D(impl, rootLocals, q2.i_2.e)
                val setHash = q2.i_2.i
                if (impl.M || impl.L() != rootHash) {
                    sl.g_2.m(rootHash, impl, rootHash, setHash)
                }
                l5.o_2.w(impl, rootContent, impl, 0, 2058660585)
                // The z1.j_2 is attached only to the first password field through
                // androidx.compose.ui.focus.a_2.k; the confirmation field gets a plain padded
                // modifier.
                val focusModifier = androidx.compose.ui.focus.a_2.k(modifier, focusRequester)
                val password = state.b
                val passwordLabel = rb_2.B(c8_2.V0, impl)
                val passwordError = state.c
                val passwordShown = passwordVisible.value as Boolean
                impl.k0(1157296644)
                val passwordChanged = impl.g(onEvent)
                var onPasswordChange = impl.L()
                if (passwordChanged || onPasswordChange === empty) {
                    onPasswordChange = ka.c_2(onEvent, 3)
                    impl.y0(onPasswordChange)
                }
                impl.v(false)
                impl.k0(1157296644)
                val passwordToggleChanged = impl.g(passwordVisible)
                var onPasswordToggle = impl.L()
                if (passwordToggleChanged || onPasswordToggle === empty) {
                    onPasswordToggle = d1.j_2(passwordVisible, 8)
                    impl.y0(onPasswordToggle)
                }
                impl.v(false)
                mb_2.j(focusModifier, password, onPasswordChange as ay.l_2, passwordLabel, 0, 7, null, null, passwordError, 0, false, null, null, null, null, false, false,
                    passwordShown, onPasswordToggle as ay.a_2, true, false, 0, false, null, impl, 196608, 805306368, 0, 15859408)
                val confirmModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingSmall, 0.0f, 0.0f, 13)
                val confirm = state.d
                val confirmLabel = rb_2.B(c8_2.W0, impl)
                val confirmError = state.e
                val confirmShown = passwordVisible.value as Boolean
                impl.k0(1157296644)
                val confirmChanged = impl.g(onEvent)
                var onConfirmChange = impl.L()
                if (confirmChanged || onConfirmChange === empty) {
                    onConfirmChange = ka.c_2(onEvent, 4)
                    impl.y0(onConfirmChange)
                }
                impl.v(false)
                impl.k0(1157296644)
                val confirmToggleChanged = impl.g(passwordVisible)
                var onConfirmToggle = impl.L()
                if (confirmToggleChanged || onConfirmToggle === empty) {
                    onConfirmToggle = d1.j_2(passwordVisible, 9)
                    impl.y0(onConfirmToggle)
                }
                impl.v(false)
                // This call passes 221190 as the first flag integer, while the first password
                // field passes 196608, so any change to their arguments must keep both values in
                // step with the call.
                mb_2.j(confirmModifier, confirm, onConfirmChange as ay.l_2, confirmLabel, 7, 7, null, null, confirmError, 0, false, null, null, null, null, false, false,
                    confirmShown, onConfirmToggle as ay.a_2, true, false, 0, false, null, impl, 221190, 805306368, 0, 15859392)
                val submitModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, m8.a_2.g, 0.0f, 0.0f, 13)
                cq.j_2.a(state.a, submitModifier, null, null, "", null,
                    kotlin.jvm.internal.i_2.l(impl, -347419676, b9.c_2(flags, 1, onEvent)), impl, 1597488, 44)
                val unit = nx.x_2.a
                impl.k0(1157296644)
                val focusChanged = impl.g(focusRequester)
                var requestFocus = impl.L()
                if (focusChanged || requestFocus === empty) {
                    // The ma.b_2 lambda is rebuilt only for a new z1.j_2. g8_2.c always receives
                    // the same Unit as its first argument, so between passes only the lambda can
                    // differ.
                    requestFocus = ma.b_2(focusRequester, null)
                    impl.y0(requestFocus)
                }
                impl.v(false)
                g8_2.c(unit, requestFocus as ay.o_2, impl)
                impl.v(false)
                impl.v(true)
                impl.v(false)
                impl.v(false)
                return
            }
            else -> {
                // Any caseIndex not listed above lands here; through invoke that means 14 or
                // above, or a negative value.
                supportContent(paddingValues, composer, changed)
                return
            }
        }
    }

    /**
     * Casts its three untyped arguments according to caseIndex and returns Unit on every path,
     * including the early returns. Cases 0, 1 and 7 are handled inline; the rest are passed to
     * columnContent or paddedContent.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val empty = a7.c_2.s
        val unit = nx.x_2.a
        val flags = changedFlags
        when (caseIndex) {
            0 -> {
                // Case 0 casts the scope to f0_2, arg0 to x_2, arg2 to u1.s_2 and arg3 to ay.q_2;
                // arg1 serves as a map key and is passed on to arg3.
                val scope = scopeArg as f0_2
                val composer = composerArg as l1.k_2
                val changed = (changedArg as Number).toInt()
                val impl = composer as l1.x_2
                val dirty = if ((changed and 0xe) == 0) changed or (if (impl.g(scope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && impl.I()) {
                    impl.e0()
                    return unit
                }
                val holder = arg0 as x_2
                g8_2.a(scope, c.g_2(arg2 as u1.s_2, arg1, holder, 1), composer)
                // holder.d.put under arg1 replaces any earlier entry for the same key, so each
                // pass records the current value of the scope's a.
                holder.d.put(arg1, (scope as g0_2).a)
                impl.k0(-492369756)
                // The slot check has no input key, so the r_2 built from the first scope is reused
                // on later passes even if a different scope arrives; arg3 then receives it, arg1
                // and (flags shr 9) and 0x380.
                var visibilityScope = impl.L()
                if (visibilityScope === empty) {
                    visibilityScope = r_2(scope)
                    impl.y0(visibilityScope)
                }
                impl.v(false)
                (arg3 as ay.q_2).N(visibilityScope as r_2, arg1, composer, (flags shr 9) and 0x380)
            }
            1 -> {
                // Case 1 has no early-return check, and the change mask is converted but not used.
                // Both the item factory and the layout state are created only when their slots are
                // empty, so later changes to the scope or to arg3 do not rebuild them.
                val stateHolder = scopeArg as t1.d_2
                val composer = composerArg as l1.k_2
                (changedArg as Number).toInt()
                val itemProvider = arg3 as k3_2
                val impl = composer as l1.x_2
                impl.k0(-492369756)
                var factorySlot = impl.L()
                if (factorySlot === empty) {
                    factorySlot = androidx.compose.foundation.lazy.layout.u_2(stateHolder, w1_2(itemProvider, 5))
                    impl.y0(factorySlot)
                }
                impl.v(false)
                val itemContentFactory = factorySlot as androidx.compose.foundation.lazy.layout.u_2
                impl.k0(-492369756)
                var layoutStateSlot = impl.L()
                if (layoutStateSlot === empty) {
                    layoutStateSlot = o2.h1(androidx.compose.foundation.lazy.layout.w_2(itemContentFactory))
                    impl.y0(layoutStateSlot)
                }
                impl.v(false)
                val layoutState = layoutStateSlot as o2.h1
                val prefetchState = arg0 as androidx.compose.foundation.lazy.layout.f0_2?
                impl.k0(-1523808190)
                // The prefetch step runs only when arg0 is non-null. Example: changedFlags = 0x80
                // makes its flags (2 or 0x40 or 0x200) = 0x242. The surrounding impl.k0/impl.v
                // pair runs either way.
                if (prefetchState != null) {
                    androidx.compose.foundation.lazy.layout.q_2.e(prefetchState, itemContentFactory, layoutState, composer, ((flags shr 6) and 0xe) or 0x40 or 0x200)
                }
                impl.v(false)
                val layoutModifier = arg1 as w1.n_2
                val measure = arg2 as ay.o_2
                impl.k0(511388516)
                // The measure policy t0.f0_2 is rebuilt when the item factory or the measure
                // lambda reports a change; both impl.g calls run because Boolean or evaluates both
                // sides.
                val policyChanged = impl.g(itemContentFactory) or impl.g(measure)
                var measurePolicy = impl.L()
                if (policyChanged || measurePolicy === empty) {
                    measurePolicy = t0.f0_2(itemContentFactory, 3, measure)
                    impl.y0(measurePolicy)
                }
                impl.v(false)
                // The last flag is (flags and 0x70) or 8, keeping bits 4 to 6 of changedFlags and
                // always setting bit 3.
                androidx.compose.ui.layout.a_2.c(layoutState, layoutModifier, measurePolicy as ay.o_2, composer, (flags and 0x70) or 8, 0)
            }
            2, 3, 6 -> paddedContent(scopeArg as w0.e1_2, composerArg as l1.k_2, (changedArg as Number).toInt())
            4, 5 -> columnContent(scopeArg as w0.a0_2, composerArg as l1.k_2, (changedArg as Number).toInt())
            // Case 7 expects arg0 to be a uh.m_2 state, arg1 the event callback, arg2 an l1.g1_2
            // holding an eb.c_2 currency and arg3 a k3_2 holding a number. It shows a bordered
            // column with the name, balance, progress, limits and buttons.
            7 -> {
                val itemScope = scopeArg as x0.c_2
                val composer = composerArg as l1.k_2
                val changed = (changedArg as Number).toInt()
                val impl = composer as l1.x_2
                if ((changed and 0x51) == 16 && impl.I()) {
                    impl.e0()
                    return unit
                }
                val modifier = w1.k_2.c
                val borderColor = b8_2.c
                val cardModifier = androidx.compose.foundation.a_2.d(modifier, xv.a_2.q(borderColor, composer), y1_2.a)
                val spacingSmall = m8.a_2.d
                val spacingMedium = m8.a_2.f
                val rootModifier = androidx.compose.foundation.layout.a_2.t(cardModifier, spacingSmall, spacingMedium)
                val state = arg0 as uh.m_2
                val onEvent = arg1 as ay.l_2
                val currencyState: k3_2 = arg2 as l1.g1_2
                val progressState = arg3 as k3_2
                impl.k0(-483455358)
                val rootPolicy = w0.z_2.a(w0.l_2.c, q7.b_2.r, impl)
                impl.k0(-1323940314)
                val rootHash = impl.N
                val rootLocals = impl.p()
                val nodeFactory = q2.i_2.b
                val rootContent = androidx.compose.ui.layout.a_2.n(rootModifier)
                if (impl.a !is l1.e_2) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, rootPolicy, q2.i_2.f)
                jl.a_2.D(impl, rootLocals, q2.i_2.e)
                val setHash = q2.i_2.i
                if (impl.M || impl.L() != rootHash) {
                    sl.g_2.m(rootHash, impl, rootHash, setHash)
                }
                sl.g_2.n(0, rootContent, l2_2(impl), impl, 2058660585)
                val summary = state.a
                // l5.o_2.o returns a builder seeded from summary.a and a space, onto which
                // summary.b is appended before toString.
                val fullName = l5.o_2.o(summary.a, " ").append(summary.b).toString()
                val textColor = b8_2.b
                s9_2.b(fullName, null, xv.a_2.q(textColor, impl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    jl.a_2.w(impl).g, impl, 0, 0, 65530)
                val details = state.a
                var note: String? = details.c
                // A null or zero-length note is treated the same and produces no note line; its
                // impl.k0/impl.v pair still runs.
                if (note == null || note.length == 0) {
                    note = null
                }
                impl.k0(-151806426)
                if (note != null) {
                    s9_2.b(note, androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, m8.a_2.a, 0.0f, 0.0f, 13),
                        xv.a_2.q(textColor, impl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        jl.a_2.w(impl).k, impl, 0, 0, 65528)
                }
                impl.v(false)
                val spacingXs = m8.a_2.c
                val balanceLabelModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingXs, 0.0f, 0.0f, 13)
                val balance = details.e
                // The label depends on the sign of balance: above zero uses c8_2.k7, exactly zero
                // uses c8_2.R7, and below zero uses c8_2.h7.
                s9_2.b(rb_2.B(if (balance > 0.0) c8_2.k7 else if (balance == 0.0) c8_2.R7 else c8_2.h7, impl), balanceLabelModifier,
                    xv.a_2.q(textColor, impl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    jl.a_2.w(impl).k, impl, 0, 0, 65528)
                // The amount shows the absolute value, so the sign appears only through the label
                // and the color. Example: balance = -12.5 shows 12.5 through a6_2.p, with label
                // c8_2.h7 and color b8_2.r.
                val balanceText = y.i1.d(a6_2.p(Math.abs(balance), 2), " ", (currencyState.value as eb.c_2).b)
                val negativeColor = b8_2.r
                s9_2.b(balanceText, null, xv.a_2.q(if (balance >= 0.0) textColor else negativeColor, impl), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, jl.a_2.w(impl).c, impl, 0, 0, 65530)
                val progressModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.d_2.e(modifier),
                    0.0f, spacingXs, 0.0f, 0.0f, 13), 3f)
                // progressState.value is cast to Number and converted to Float. The bar is colored
                // b8_2.l for a balance of zero or more and b8_2.r below zero, on the b2.q_2.c
                // track.
                val progress = (progressState.value as Number).toFloat()
                val trackColor = b2.q_2.c
                y4_2.b(progress, 0, 3072, 16, xv.a_2.q(if (balance >= 0.0) b8_2.l else negativeColor, impl), trackColor, impl, progressModifier)
                val limitsModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingXs, 0.0f, 0.0f, 13)
                // The limits string c8_2.l7 takes four arguments: details.f, the currency's b,
                // details.h and the currency's b again. Each currency is read from
                // currencyState.value separately.
                val limitsArgs = arrayOf<Any?>(
                    a6_2.p(details.f, 2),
                    (currencyState.value as eb.c_2).b,
                    a6_2.p(details.h, 2),
                    (currencyState.value as eb.c_2).b,
                )
                s9_2.b(rb_2.C(c8_2.l7, limitsArgs, impl), limitsModifier, xv.a_2.q(textColor, impl), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, jl.a_2.w(impl).k, impl, 0, 0, 65528)
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.f(modifier, spacingMedium), impl, 0)
                impl.k0(-151803287)
                val defaultCurrency = eb.d_2.a
                // The convert button needs all three conditions: state.b differs from the default
                // eb.d_2.a, details.d is false and state.c is true. Its text gets the default
                // currency's a.
                if (state.b != defaultCurrency && !details.d && state.c) {
                    val convertText = rb_2.C(c8_2.w7, arrayOf<Any?>(defaultCurrency.a), impl)
                    impl.k0(1157296644)
                    val convertChanged = impl.g(onEvent)
                    val convertSlot = impl.L()
                    val onConvert = if (convertChanged || convertSlot === empty) l5.o_2.v(onEvent, 9, impl) else convertSlot
                    impl.v(false)
                    tl.o_2.r(null, convertText, false, null, onConvert as ay.a_2, false, false, 0L, 0L, false, impl, 0, 1005)
                }
                impl.v(false)
                impl.k0(-151802958)
                // The pay button appears only when state.d is true; it is outlined in b8_2.n and
                // calls l5.o_2.v(onEvent, 10, impl).
                if (state.d) {
                    val payModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacingSmall, 0.0f, 0.0f, 13)
                    val payText = rb_2.B(c8_2.m7, impl)
                    val primaryColor = b8_2.n
                    val payColors = androidx.compose.material3.c0_2.b(0L, xv.a_2.q(primaryColor, impl), impl,
                        13)
                    val payBorderColor = xv.a_2.q(primaryColor, impl)
                    impl.k0(1157296644)
                    val payChanged = impl.g(onEvent)
                    val paySlot = impl.L()
                    val onPay = if (payChanged || paySlot === empty) l5.o_2.v(onEvent, 10, impl) else paySlot
                    impl.v(false)
                    lb_2.l(payModifier, payText, false, null, false, payColors, payBorderColor, onPay as ay.a_2, impl, 0, 28)
                }
                impl.v(false)
                val historyModifier = androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.d_2.e(modifier),
                    0.0f, spacingSmall, 0.0f, 0.0f, 13)
                // The history button uses the track color, the shape b read from the k5.a theme
                // value, and 10f of padding; its content h_2(5, state) is wrapped with a fixed
                // key.
                val historyColors = androidx.compose.material3.c0_2.a(trackColor, 0L, impl, 14)
                val historyShape = (impl.m(k5.a) as j5_2).b
                val historyPadding = androidx.compose.foundation.layout.a_2.b(0.0f, 10f, 1)
                impl.k0(1157296644)
                val historyChanged = impl.g(onEvent)
                val historySlot = impl.L()
                val onHistory = if (historyChanged || historySlot === empty) l5.o_2.v(onEvent, 11, impl) else historySlot
                impl.v(false)
                z.p_2.a(onHistory as ay.a_2, historyModifier, false, historyShape, historyColors, null, null, historyPadding, null,
                    kotlin.jvm.internal.i_2.l(impl, -600575227, h_2(5, state)), impl, 817889280, 356)
                // The bordered root column is closed here, so the footer text and the l1_2.c line
                // below are placed after it in itemScope rather than inside the padded card.
                l5.o_2.x(impl, false, true, false, false)
                val footerModifier = androidx.compose.foundation.layout.a_2.v(modifier, spacingSmall, spacingSmall, 0.0f, 0.0f, 12)
                s9_2.b(rb_2.B(c8_2.n7, impl), footerModifier, xv.a_2.q(textColor, impl), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, jl.a_2.w(impl).j, impl, 0, 0, 65528)
                l1_2.c(androidx.compose.foundation.layout.a_2.u(modifier, 0.0f, spacingSmall, 1), 0.0f, xv.a_2.q(borderColor, impl), impl, 0, 2)
            }
            // Cases 8 and 9 reuse columnContent; 9 takes that method's final branch, the
            // import/export sheet.
            8, 9 -> columnContent(scopeArg as w0.a0_2, composerArg as l1.k_2, (changedArg as Number).toInt())
            else -> paddedContent(scopeArg as w0.e1_2, composerArg as l1.k_2, (changedArg as Number).toInt())
        }
        // All branches that fall through, including the routed ones, end here and return Unit.
        return unit
    }
}
