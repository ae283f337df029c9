/*
 * Draws several invoice-screen parts from one three-argument function object. invoke switches on
 * switchId: ids 0, 1 and 2 run inline, ids 3 and 5 go to contentWithPadding, ids 4, 6 and 7 go to
 * lazyItemContent, and any other id takes contentWithPadding's last branch. The four captured
 * fields have no fixed type, and each branch casts them to what it needs, so the creator must pass
 * values that match the chosen id or a ClassCastException follows. Every layout block opens its
 * node with the same run of composer calls and closes it with a matching run in reverse, so edits
 * must keep both runs equal in count.
 */
package app.invoice

import accounts.AccountInfo
import actions.ItemActionLambda
import androidx.compose.material3.s9_2
import androidx.compose.material3.u9_2
import androidx.compose.material3.v9_2
import androidx.compose.material3.y4_2
import common.AppColors
import common.LabeledValue
import common.NumberFormatting
import common.Strings
import content.ListContentLambda
import currency.Currencies
import app.invoice.g2_2
import app.invoice.p1_2
import details.DetailsState
import items.ItemEntry
import kotlin.jvm.internal.Lambda
import l1.k3_2
import l1.q2_2
import l1.w2_2
import overview.OverviewState
import payments.PaymentTotals
import app.listing.SelectionState
import selection.SelectionStatus
import theme.Dimens
import ui.ComposeOutlines
import ui.PhotoPicker
import ui.SelectionRow
import ui.Shapes
import ui.StringResolver

/**
 * Shared three-argument lambda; [switchId] selects which body runs and the
 * captured values are interpreted according to that body.
 */
@Suppress("UNCHECKED_CAST")
class InvoiceComposableLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val switchId: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Padding-based bodies. Id 3 shows one labeled option inside a box, and id 5 shows a details
     * list. Any other id that reaches this method shows an item-count title above an overview
     * list. Every branch first applies padding to the companion modifier.
     */
    fun contentWithPadding(padding: w0.e1_2, composer: l1.k_2, changed: Int) {
        val companion = w1.k_2.c
        when (switchId) {
            3 -> {
                // Dirty check: when changed has no bits in 0xe, bit 4 or bit 2 is added depending
                // on g(padding). With changed 0 and g false the mask is 2, and 2 and 0x5b gives 2,
                // so the body runs. With changed 18 the mask stays 18 and matches, and the branch
                // returns early only if I() also holds.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as l1.x_2).g(padding)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as l1.x_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Padding is applied before the box is built, so the box content sits inside it.
                val paddedModifier = androidx.compose.foundation.layout.a_2.r(companion, padding)
                val title = captured1 as String?
                val subtitle = captured2 as String?
                val options = captured3 as Array<Any?>
                // The index comes from w2_2.h() and is used directly on options below, so it must
                // lie within the array bounds or drawing throws.
                val selectedIndex = captured4 as l1.e1_2
                val composerImpl = composer as l1.x_2
                composerImpl.k0(733328855)
                val boxPolicy = w0.t_2.c(q7.b_2.f, false, composer)
                composerImpl.k0(-1323940314)
                // The hash is read from N before the node is opened, and it is compared later to
                // decide whether the key update runs.
                val keyHash = composerImpl.N
                val locals = composerImpl.p()
                val nodeFactory = q2.i_2.b
                val boxContent = androidx.compose.ui.layout.a_2.n(paddedModifier)
                // x00.c0_2.r() is called when the applier a is not an l1.e_2, before any node
                // work.
                if (composerImpl.a !is l1.e_2) {
                    x00.c0_2.r()
                }
                composerImpl.n0()
                // M selects between creating the node from nodeFactory and calling A0. The steps
                // after this are the same on both paths.
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.A0()
                }
                // The measure policy and the locals are applied with D before the content lambda
                // runs, because that lambda wraps the same composer.
                jl.a_2.D(composer, boxPolicy, q2.i_2.f)
                jl.a_2.D(composer, locals, q2.i_2.e)
                val setKeyHash = q2.i_2.i
                // The key update runs when M is set or when L() differs from the hash read
                // earlier, so an unchanged hash on a later pass skips it.
                if (composerImpl.M || composerImpl.L() != keyHash) {
                    ComposeOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                boxContent.invoke(l1.l2_2(composer), composer, 0)
                composerImpl.k0(2058660585)
                // Example: with three option labels and h() returning 1, the second label is shown
                // under the title and subtitle. Either of the two strings may be null.
                LabeledValue.show(title, subtitle, composer, options[(selectedIndex as w2_2).h()])
                // These four closing calls pair with the four openings above in reverse order. The
                // v(true) stands where n0 was opened, and the v(false) calls match the three k0
                // calls.
                composerImpl.v(false)
                composerImpl.v(true)
                composerImpl.v(false)
                composerImpl.v(false)
                return
            }

            5 -> {
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as l1.x_2).g(padding)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as l1.x_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a_2.r(companion, padding)
                // One Dimens.medium value serves as both top and horizontal padding, so changing
                // only one of them needs a separate value.
                val topPadding = Dimens.medium
                val horizontalPadding = topPadding
                // The list gets top padding and then horizontal padding. Its lambda receives the
                // details state, two nullable strings and a nullable callback, in that order.
                jl.a_2.f(
                    androidx.compose.foundation.layout.a_2.u(
                        androidx.compose.foundation.layout.a_2.v(paddedModifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                        horizontalPadding, 0.0f, 2
                    ),
                    null, null, false, null, null, null, false,
                    ListContentLambda(
                        captured1 as DetailsState?,
                        captured2 as String?,
                        captured3 as String?,
                        captured4 as ((Any?) -> Unit)?
                    ),
                    composer, 0, 254
                )
                return
            }

            else -> {
                // This is the same dirty check as in the other branches, applied to padding.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as l1.x_2).g(padding)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as l1.x_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a_2.r(companion, padding)
                // The overview must be non-null. The selection state and both callbacks may be
                // null and are passed on to the list unchanged.
                val overview = captured1 as OverviewState
                val selection = captured2 as SelectionState?
                val onFirstAction = captured3 as ((Any?) -> Unit)?
                val onSecondAction = captured4 as ((Any?) -> Unit)?
                val composerImpl = composer as l1.x_2
                composerImpl.k0(-483455358)
                // The column uses arrangement w0.l_2.c and alignment q7.b_2.r. The card column in
                // lazyItemContent uses the same pair.
                val columnPolicy = w0.z_2.a(w0.l_2.c, q7.b_2.r, composerImpl)
                composerImpl.k0(-1323940314)
                val keyHash = composerImpl.N
                val locals = composerImpl.p()
                val nodeFactory = q2.i_2.b
                val columnContent = androidx.compose.ui.layout.a_2.n(paddedModifier)
                if (composerImpl.a !is l1.e_2) {
                    x00.c0_2.r()
                }
                composerImpl.n0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.A0()
                }
                jl.a_2.D(composerImpl, columnPolicy, q2.i_2.f)
                jl.a_2.D(composerImpl, locals, q2.i_2.e)
                val setKeyHash = q2.i_2.i
                if (composerImpl.M || composerImpl.L() != keyHash) {
                    ComposeOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                columnContent.invoke(l1.l2_2(composerImpl), composerImpl, 0)
                composerImpl.k0(2058660585)
                val largeSpacing = Dimens.large
                val mediumSpacing = Dimens.medium
                // The title is given Dimens.medium as its first offset and Dimens.large as its
                // second.
                val titleModifier = androidx.compose.foundation.layout.a_2.v(companion, mediumSpacing, largeSpacing, 0.0f, 0.0f, 12)
                // The title is Strings.itemsCount filled with overview.items.size, so a list of
                // four items passes 4. The text style is field j of the value read from v9_2.a.
                s9_2.b(
                    StringResolver.format(Strings.itemsCount, arrayOf<Any?>(overview.items.size), composerImpl),
                    titleModifier, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, (composerImpl.m(v9_2.a) as u9_2).j, composerImpl, 0, 0, 65532
                )
                // The list sits below the title with Dimens.medium spacing. This ListContentLambda
                // call takes a trailing 9, unlike the four-argument call used for id 5.
                jl.a_2.f(
                    androidx.compose.foundation.layout.a_2.v(companion, 0.0f, mediumSpacing, 0.0f, 0.0f, 13),
                    null, null, false, null, null, null, false,
                    ListContentLambda(overview, selection, onFirstAction, onSecondAction, 9),
                    composerImpl, 0, 254
                )
                // These closings balance the column's four openings, with v(true) again matching
                // n0.
                composerImpl.v(false)
                composerImpl.v(true)
                composerImpl.v(false)
                composerImpl.v(false)
                return
            }
        }
    }

    /**
     * Lazy-item bodies. Id 4 draws the payment totals card, id 6 draws the invoice photo picker,
     * and id 7 (or any other id sent here) draws one selectable item row.
     */
    fun lazyItemContent(scope: x0.c_2, composer: l1.k_2, changed: Int) {
        val companion = w1.k_2.c
        when (switchId) {
            4 -> {
                // This skip test uses the raw changed value. With changed 16, 16 and 0x51 gives
                // 16, so I() is checked. With 17 the result is 17, so the body always runs.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as l1.x_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // The card modifier is built from AppColors.cardBackground resolved through
                // xv.a_2.q and Shapes.card, with Dimens.medium spacing added afterwards.
                val backgroundModifier = androidx.compose.foundation.a_2.d(
                    companion, xv.a_2.q(AppColors.cardBackground, composer), Shapes.card
                )
                val spacing = Dimens.medium
                val cardModifier = androidx.compose.foundation.layout.a_2.s(backgroundModifier, spacing)
                val totals = captured1 as PaymentTotals
                val account = captured2 as AccountInfo
                // Both states are read with getValue() every time the card is drawn. itemsState is
                // cast to a List and progressState to a Number.
                val itemsState = captured3 as k3_2
                val progressState = captured4 as k3_2
                val composerImpl = composer as l1.x_2
                composerImpl.k0(-483455358)
                val verticalArrangement = w0.l_2.c
                val startAlignment = q7.b_2.r
                val columnPolicy = w0.z_2.a(verticalArrangement, startAlignment, composerImpl)
                composerImpl.k0(-1323940314)
                val columnHash = composerImpl.N
                val columnLocals = composerImpl.p()
                val nodeFactory = q2.i_2.b
                val columnContent = androidx.compose.ui.layout.a_2.n(cardModifier)
                // The applier test is computed once and reused for the card column, the row and
                // both inner columns.
                val validApplier = composerImpl.a is l1.e_2
                if (!validApplier) {
                    x00.c0_2.r()
                }
                composerImpl.n0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.A0()
                }
                val setMeasurePolicy = q2.i_2.f
                jl.a_2.D(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = q2.i_2.e
                jl.a_2.D(composerImpl, columnLocals, setLocals)
                val setKeyHash = q2.i_2.i
                if (composerImpl.M || composerImpl.L() != columnHash) {
                    ComposeOutlines.updateKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
                }
                columnContent.invoke(l1.l2_2(composerImpl), composerImpl, 0)
                composerImpl.k0(2058660585)

                // Row holding the amount column and, when converted, the base currency column
                val rowModifier = androidx.compose.foundation.layout.d_2.e(companion)
                val centerVertically = q7.b_2.p
                val horizontalArrangement = w0.l_2.f
                // The row uses horizontal arrangement w0.l_2.f and vertical alignment q7.b_2.p. It
                // reuses the column's nodeFactory and setters.
                composerImpl.k0(693286680)
                val rowPolicy = w0.l1_2.a(horizontalArrangement, centerVertically, composerImpl)
                composerImpl.k0(-1323940314)
                val rowHash = composerImpl.N
                val rowLocals = composerImpl.p()
                val rowContent = androidx.compose.ui.layout.a_2.n(rowModifier)
                if (!validApplier) {
                    x00.c0_2.r()
                }
                composerImpl.n0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.A0()
                }
                jl.a_2.D(composerImpl, rowPolicy, setMeasurePolicy)
                jl.a_2.D(composerImpl, rowLocals, setLocals)
                if (composerImpl.M || composerImpl.L() != rowHash) {
                    ComposeOutlines.updateKeyHash(rowHash, composerImpl, rowHash, setKeyHash)
                }
                rowContent.invoke(l1.l2_2(composerImpl), composerImpl, 0)
                composerImpl.k0(2058660585)

                // The first inner column holds the label and the amount in the account currency.
                // It reuses the outer column's arrangement and start alignment.
                composerImpl.k0(-483455358)
                val amountPolicy = w0.z_2.a(verticalArrangement, startAlignment, composerImpl)
                composerImpl.k0(-1323940314)
                val amountHash = composerImpl.N
                val amountLocals = composerImpl.p()
                val amountContent = androidx.compose.ui.layout.a_2.n(companion)
                if (!validApplier) {
                    x00.c0_2.r()
                }
                composerImpl.n0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.A0()
                }
                jl.a_2.D(composerImpl, amountPolicy, setMeasurePolicy)
                jl.a_2.D(composerImpl, amountLocals, setLocals)
                if (composerImpl.M || composerImpl.L() != amountHash) {
                    ComposeOutlines.updateKeyHash(amountHash, composerImpl, amountHash, setKeyHash)
                }
                amountContent.invoke(l1.l2_2(composerImpl), composerImpl, 0)
                composerImpl.k0(2058660585)
                val amountLabel = Strings.amountInCurrency
                // The label is Strings.amountInCurrency filled with the account currency code. The
                // same resource is reused below with the base currency code.
                val accountLabel = StringResolver.format(amountLabel, arrayOf<Any?>(account.currency.code), composerImpl)
                val typography = v9_2.a
                val labelStyle = (composerImpl.m(typography) as u9_2).k
                val textColor = AppColors.cardText
                s9_2.b(
                    accountLabel, null, xv.a_2.q(textColor, composerImpl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelStyle, composerImpl, 0, 0, 65530
                )
                // The amount is formatted with two as the digits argument, then a space and the
                // symbol are appended. If format returns 1,500.00 and the symbol is €, the text
                // reads 1,500.00 €.
                val formattedAmount = NumberFormatting.format(totals.amount, 2)
                val accountCurrency = account.currency
                val amountText = formattedAmount + " " + accountCurrency.symbol
                val amountStyle = (composerImpl.m(typography) as u9_2).g
                s9_2.b(
                    amountText, null, xv.a_2.q(textColor, composerImpl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    amountStyle, composerImpl, 0, 0, 65530
                )
                // These calls close the amount column, which keeps the row's openings outstanding.
                composerImpl.v(false)
                composerImpl.v(true)
                composerImpl.v(false)
                composerImpl.v(false)

                // This group wraps the optional converted column. The first v(false) after the if
                // closes it on both paths, so the number of calls is the same whether or not the
                // column appears.
                composerImpl.k0(-243208694)
                val convertedAmount = totals.convertedAmount
                // The second column appears only when convertedAmount is nonzero and the account
                // currency differs from Currencies.base. An amount of 0.0, or an account already
                // in the base currency, leaves the first column alone in the row.
                if (convertedAmount != 0.0) {
                    val baseCurrency = Currencies.base
                    if (accountCurrency != baseCurrency) {
                        // The converted column uses end alignment q7.b_2.t, while the amount
                        // column uses q7.b_2.r.
                        val endAlignment = q7.b_2.t
                        composerImpl.k0(-483455358)
                        val convertedPolicy = w0.z_2.a(verticalArrangement, endAlignment, composerImpl)
                        composerImpl.k0(-1323940314)
                        val convertedHash = composerImpl.N
                        val convertedLocals = composerImpl.p()
                        val convertedContent = androidx.compose.ui.layout.a_2.n(companion)
                        if (!validApplier) {
                            x00.c0_2.r()
                        }
                        composerImpl.n0()
                        if (composerImpl.M) {
                            composerImpl.o(nodeFactory)
                        } else {
                            composerImpl.A0()
                        }
                        jl.a_2.D(composerImpl, convertedPolicy, setMeasurePolicy)
                        jl.a_2.D(composerImpl, convertedLocals, setLocals)
                        if (composerImpl.M || composerImpl.L() != convertedHash) {
                            ComposeOutlines.updateKeyHash(convertedHash, composerImpl, convertedHash, setKeyHash)
                        }
                        convertedContent.invoke(l1.l2_2(composerImpl), composerImpl, 0)
                        composerImpl.k0(2058660585)
                        val baseLabel = StringResolver.format(amountLabel, arrayOf<Any?>(baseCurrency.code), composerImpl)
                        val baseLabelStyle = (composerImpl.m(typography) as u9_2).k
                        s9_2.b(
                            baseLabel, null, xv.a_2.q(textColor, composerImpl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, baseLabelStyle, composerImpl, 0, 0, 65530
                        )
                        // The converted amount is formatted with two digits, followed by a space
                        // and the base currency symbol.
                        val convertedText = NumberFormatting.format(convertedAmount, 2) + " " + baseCurrency.symbol
                        val convertedStyle = (composerImpl.m(typography) as u9_2).g
                        s9_2.b(
                            convertedText, null, xv.a_2.q(textColor, composerImpl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, convertedStyle, composerImpl, 0, 0, 65530
                        )
                        // These calls close the converted column inside the if, so the counts stay
                        // balanced only when the column was opened.
                        composerImpl.v(false)
                        composerImpl.v(true)
                        composerImpl.v(false)
                        composerImpl.v(false)
                    }
                }
                // The first v(false) closes the group opened before the converted check, and the
                // next four close the row.
                composerImpl.v(false)
                composerImpl.v(false)
                composerImpl.v(true)
                composerImpl.v(false)
                composerImpl.v(false)

                // Progress group: the bar and the percentage appear only when the list in
                // itemsState is non-empty. An empty list leaves the card with the amount row
                // alone.
                composerImpl.k0(-218577986)
                if ((itemsState.getValue() as List<*>).isNotEmpty()) {
                    val fullWidth = androidx.compose.foundation.layout.d_2.e(companion)
                    val percentArgs = arrayOfNulls<Any>(1)
                    val progressModifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.a_2.v(fullWidth, 0.0f, spacing, 0.0f, 0.0f, 13), 3
                    )
                    // The bar value is progressState converted to a Float, while the text below
                    // uses totals.percent. The two come from different sources.
                    y4_2.b((progressState.getValue() as Number).toFloat(), 0, 3120, 20, 0L, b2.q_2.c, composerImpl, progressModifier)
                    val percentModifier = androidx.compose.foundation.layout.a_2.v(companion, 0.0f, Dimens.small, 0.0f, 0.0f, 13)
                    val percentLabel = Strings.paidPercent
                    // The argument is filled after the bar is drawn. For a percent of 42.5 it is
                    // format(42.5, 2) followed by a percent sign, placed into Strings.paidPercent.
                    percentArgs[0] = NumberFormatting.format(totals.percent, 2) + "%"
                    val percentText = StringResolver.format(percentLabel, percentArgs, composerImpl)
                    val percentStyle = (composerImpl.m(typography) as u9_2).k
                    s9_2.b(
                        percentText, percentModifier, xv.a_2.q(textColor, composerImpl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, percentStyle, composerImpl, 48, 0, 65528
                    )
                }
                // The first v(false) closes the progress group, and the remaining four close the
                // card column opened at the start.
                composerImpl.v(false)
                composerImpl.v(false)
                composerImpl.v(true)
                composerImpl.v(false)
                composerImpl.v(false)
                return
            }

            6 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as l1.x_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // The picker has Dimens.medium top padding, a title from Strings.invoicePhotos and
                // the tag invoice_photos. captured1 is passed as a nullable string, then two
                // one-argument callbacks and one callback that takes no argument.
                PhotoPicker.show(
                    androidx.compose.foundation.layout.a_2.v(companion, 0.0f, Dimens.medium, 0.0f, 0.0f, 13),
                    StringResolver.get(Strings.invoicePhotos, composer), "invoice_photos", captured1 as String?, false,
                    captured2 as ((Any?) -> Unit)?, captured3 as ((Any?) -> Unit)?, captured4 as (() -> Unit)?,
                    composer, 384, 16
                )
                return
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as l1.x_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // The selection state and the entry are non-null casts, while both action
                // callbacks may be null.
                val selection = captured1 as SelectionState
                val selections = selection.selections
                val entry = captured2 as ItemEntry
                val composerImpl = composer as l1.x_2
                // The status is cached across passes. It is recomputed only when g(selections)
                // reports a change or L() returns the a7.c_2.s marker, and the new value is stored
                // with y0.
                composerImpl.k0(1157296644)
                val selectionsChanged = composerImpl.g(selections)
                var rememberedStatus = composerImpl.L()
                val empty = a7.c_2.s
                if (selectionsChanged || rememberedStatus === empty) {
                    val itemId = entry.item.id
                    val fallback = SelectionStatus.NOTHING_SELECTED
                    // An item id missing from selections falls back to NOTHING_SELECTED. The value
                    // is wrapped by x00.c0_2.z and read back through getValue().
                    rememberedStatus = x00.c0_2.z(selection.selections.getOrDefault(itemId, fallback))
                    composerImpl.y0(rememberedStatus)
                }
                composerImpl.v(false)
                val statusState: k3_2 = rememberedStatus as l1.g1_2
                val item = entry.item
                val status = statusState.getValue() as SelectionStatus
                val onFirstAction = captured3 as ((Any?) -> Unit)?
                composerImpl.k0(511388516)
                // The check uses or rather than ||, so g runs for both the callback and the entry
                // on every pass. A new callback is built when either differs.
                val firstChanged = composerImpl.g(onFirstAction) or composerImpl.g(entry)
                var firstCallback = composerImpl.L()
                if (firstChanged || firstCallback === empty) {
                    // ItemActionLambda is built with index 0 here and index 1 for the second
                    // action, and each holds its callback together with the entry.
                    firstCallback = ItemActionLambda(onFirstAction, entry, 0)
                    composerImpl.y0(firstCallback)
                }
                composerImpl.v(false)
                val onFirst = firstCallback as () -> Unit
                val onSecondAction = captured4 as ((Any?) -> Unit)?
                composerImpl.k0(511388516)
                val secondChanged = composerImpl.g(onSecondAction) or composerImpl.g(entry)
                var secondCallback = composerImpl.L()
                if (secondChanged || secondCallback === empty) {
                    secondCallback = ItemActionLambda(onSecondAction, entry, 1)
                    composerImpl.y0(secondCallback)
                }
                composerImpl.v(false)
                // The row receives false, the item, the cached status and the two remembered
                // callbacks.
                SelectionRow.show(false, item, status, onFirst, secondCallback as () -> Unit, composerImpl, 0, 1)
                return
            }
        }
    }

    /**
     * Dispatch by switchId. Ids 0, 1 and 2 are handled inline, and the other branches cast the
     * arguments and delegate. Every branch except id 0 returns Unit, and p3 is cast to Number, so
     * a non-number changed value throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = a7.c_2.s
        val companion: w1.n_2 = w1.k_2.c
        return when (switchId) {
            // The result starts as the companion and is replaced only when fieldState.b(),
            // w2.b0_2.b(value.b) and brushSpecified all hold. In every other case the companion is
            // returned.
            0 -> {
                var result: w1.n_2 = companion
                val modifier = p1 as w1.n_2
                val composer = p2 as l1.k_2
                (p3 as Number).toInt()
                val composerImpl = composer as l1.x_2
                composerImpl.k0(1634330012)
                composerImpl.k0(-492369756)
                // The remembered alpha starts at 1.0f. It is created once, when L() returns the
                // marker, and reused on later passes.
                var rememberedAlpha = composerImpl.L()
                if (rememberedAlpha === empty) {
                    rememberedAlpha = tl.i9_2.a(1.0f)
                    composerImpl.y0(rememberedAlpha)
                }
                composerImpl.v(false)
                val alpha = rememberedAlpha as o0.d_2
                val brush = captured1 as b2.m_2
                var brushSpecified = true
                // brushSpecified is cleared only for a b2.l0_2 brush whose b equals b2.q_2.h. Any
                // other brush keeps it true.
                if (brush is b2.l0_2 && brush.b == b2.q_2.h) {
                    brushSpecified = false
                }
                val fieldState = captured2 as g2_2
                if (fieldState.b()) {
                    val value = captured3 as c3.d0_2
                    if (w2.b0_2.b(value.b) && brushSpecified) {
                        val selection = value.b
                        val selectionKey = w2.b0_2(selection)
                        val alphaEffect = p1_2(alpha, null)
                        // tl.g8_2.d is called with value.a and the wrapped selection, and p1_2
                        // carries the alpha into it.
                        tl.g8_2.d(value.a, selectionKey, alphaEffect, composerImpl)
                        val mapping = captured4 as c3.p_2
                        // The drawing lambda c.d_2 captures alpha, mapping, value, fieldState and
                        // brush, with id 1. It is applied on top of p1.
                        result = androidx.compose.ui.draw.a_2.f(modifier, c.d_2(alpha, mapping, value, fieldState, brush, 1))
                    }
                }
                composerImpl.v(false)
                result
            }

            // Wraps children in a box whose layer scale and alpha come from two remembered
            // animatables, and whose enter timing depends on the captured list.
            1 -> {
                val children = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as l1.k_2
                val changed = (p3 as Number).toInt()
                // Here the extra bit comes from i(children). With changed 0 and i true the mask is
                // 4, and 4 and 0x5b gives 0, so the body runs.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as l1.x_2).i(children)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as l1.x_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return Unit
                    }
                }
                a0.h_2.D(captured1)
                a0.h_2.D(captured2)
                // entering evaluates to true, so duration is 150, alpha starts at 0.0f and scale
                // starts at 0.8f.
                val entering = null == null
                var delay = 75
                val duration: Int = if (entering) 150 else 75
                // delay stays 75 unless ox.r_2.V0 of the captured list has exactly one element.
                // For example, three elements give delay 75 and one element gives 0.
                if (!entering || ox.r_2.V0(captured3 as List<*>).size == 1) {
                    delay = 0
                }
                // The alpha and scale specs share duration and delay but use different easing
                // constants, o0.a0_2.d and o0.a0_2.a.
                val alphaSpec = tl.i9_2.y(duration, delay, o0.a0_2.d)
                a0.h_2.D(captured1)
                val transformOrigin = captured4 as g1.n0_2
                val originHolder = g1.i_2(null, 3, transformOrigin)
                val composerImpl = composer as l1.x_2
                composerImpl.k0(1016418159)
                composerImpl.k0(-492369756)
                var rememberedAlpha = composerImpl.L()
                if (rememberedAlpha === empty) {
                    rememberedAlpha = tl.i9_2.a(if (!entering) 1.0f else 0.0f)
                    composerImpl.y0(rememberedAlpha)
                }
                composerImpl.v(false)
                val alpha = rememberedAlpha as o0.d_2
                // tl.g8_2.c runs the g1.j1_2 effect keyed on entering, which passes the alpha, its
                // spec and the origin holder built from the captured origin.
                tl.g8_2.c(entering, g1.j1_2(alpha, entering, alphaSpec, originHolder, null), composerImpl)
                val alphaState = alpha.c
                composerImpl.v(false)
                val scaleSpec = tl.i9_2.y(duration, delay, o0.a0_2.a)
                composerImpl.k0(2003504988)
                composerImpl.k0(-492369756)
                var rememberedScale = composerImpl.L()
                if (rememberedScale === empty) {
                    rememberedScale = tl.i9_2.a(if (!entering) 1.0f else 0.8f)
                    composerImpl.y0(rememberedScale)
                }
                composerImpl.v(false)
                val scale = rememberedScale as o0.d_2
                // The scale effect is keyed the same way as alpha but gets no origin holder.
                tl.g8_2.c(entering, g1.k1_2(scale, entering, scaleSpec, null), composerImpl)
                val scaleState = scale.c
                composerImpl.v(false)
                // The scale state feeds both scale arguments and the alpha state feeds the third.
                // Both are read as Numbers and converted to Float.
                val layerModifier = androidx.compose.ui.graphics.a_2.l(
                    companion, (scaleState.getValue() as Number).toFloat(),
                    (scaleState.getValue() as Number).toFloat(), (alphaState.getValue() as Number).toFloat(), 0.0f, null,
                    false, 131064
                )
                a0.h_2.D(captured1)
                // Semantics from u2.l_2.b are layered over the graphics modifier before it becomes
                // the box's modifier.
                val semanticsModifier = u2.l_2.b(layerModifier, false, g1.h1(0))
                composerImpl.k0(733328855)
                val boxPolicy = w0.t_2.c(q7.b_2.f, false, composer)
                composerImpl.k0(-1323940314)
                val keyHash = composerImpl.N
                val locals = composerImpl.p()
                val nodeFactory = q2.i_2.b
                val boxContent = androidx.compose.ui.layout.a_2.n(semanticsModifier)
                if (composerImpl.a !is l1.e_2) {
                    x00.c0_2.r()
                }
                composerImpl.n0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.A0()
                }
                jl.a_2.D(composer, boxPolicy, q2.i_2.f)
                jl.a_2.D(composer, locals, q2.i_2.e)
                val setKeyHash = q2.i_2.i
                if (composerImpl.M || composerImpl.L() != keyHash) {
                    ComposeOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                boxContent.invoke(l1.l2_2(composer), composer, 0)
                composerImpl.k0(2058660585)
                // children gets dirty and 0xe, so only the bits from its own check pass through.
                // For example, dirty 6 passes 6 and dirty 18 passes 2.
                children.invoke(composer, dirty and 0xe)
                composerImpl.v(false)
                composerImpl.v(true)
                composerImpl.v(false)
                composerImpl.v(false)
                Unit
            }

            2 -> {
                p1 as l1.e_2
                val slots = p2 as q2_2
                p3 as l1.b0_2
                // The movable state is taken from captured1 when present. Otherwise it comes from
                // h() on the captured composer's b.
                var movableState = captured1 as l1.c1_2?
                if (movableState == null) {
                    val parentContext = (captured2 as l1.x_2).b
                    a0.h_2.D(captured3)
                    movableState = parentContext.h()
                    // If both sources give null, tl.f8_2.b is called with the resolution message.
                    if (movableState == null) {
                        tl.f8_2.b("Could not resolve state for movable content")
                    }
                }
                // tl.f8_2.e is given a condition that requires slots.m to be at most 0 and o(r +
                // 1) to equal 1.
                tl.f8_2.e(slots.m <= 0 && slots.o(slots.r + 1) == 1)
                val currentGroup = slots.r
                val currentSlot = slots.h
                val currentSlotEnd = slots.i
                slots.a(1)
                slots.J()
                slots.e()
                throw NullPointerException()
            }

            3 -> {
                // Ids 3 and 5 share contentWithPadding, which switches on switchId again to pick
                // the body.
                contentWithPadding(p1 as w0.e1_2, p2 as l1.k_2, (p3 as Number).toInt())
                Unit
            }

            4 -> {
                // Ids 4, 6 and 7 share lazyItemContent, where 7 lands in that method's last
                // branch.
                lazyItemContent(p1 as x0.c_2, p2 as l1.k_2, (p3 as Number).toInt())
                Unit
            }

            5 -> {
                contentWithPadding(p1 as w0.e1_2, p2 as l1.k_2, (p3 as Number).toInt())
                Unit
            }

            6 -> {
                lazyItemContent(p1 as x0.c_2, p2 as l1.k_2, (p3 as Number).toInt())
                Unit
            }

            7 -> {
                lazyItemContent(p1 as x0.c_2, p2 as l1.k_2, (p3 as Number).toInt())
                Unit
            }

            else -> {
                // Any id not matched above, including negative ones, reaches contentWithPadding
                // and takes its item-count branch.
                contentWithPadding(p1 as w0.e1_2, p2 as l1.k_2, (p3 as Number).toInt())
                Unit
            }
        }
    }
}
