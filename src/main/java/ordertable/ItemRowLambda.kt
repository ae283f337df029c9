package ordertable

import androidx.compose.material3.s9_2
import androidx.compose.material3.u9_2
import androidx.compose.material3.v9_2
import ay.l_2
import ay.q_2
import com.dalsadex.R
import designsystem.Colors
import designsystem.NumberFormatting
import designsystem.Strings
import designsystem.TableCells
import dimens.Dimens
import itemclicks.ItemClickHandler
import kotlin.jvm.internal.k_2
import l1.l2_2
import l1.o1_2
import l1.x_2
import l5.o_2
import o2.j0_2
import app.upload.t_2
import orders.OrderLine
import photoclicks.PhotoClickHandler
import app.actions.l0_2
import app.util.rb_2
import app.util.y1_2
import app.ui11.l1_2
import app.ui11.n1_2
import w1.n_2
import x00.c0_2

/** One row of the order table for the item at the given index. */
class ItemRowLambda(
    items: r00.b_2,
    actionWeight: Float,
    nameWeight: Float,
    onEvent: l_2,
    changedFlags: Int,
    amountWeight: Float,
    priceWeight: Float,
    totalWeight: Float,
) : k_2(4), q_2 {

    @JvmField
    val items: List<*> = items

    @JvmField
    val actionWeight: Float = actionWeight

    @JvmField
    val nameWeight: Float = nameWeight

    @JvmField
    val onEvent: l_2 = onEvent

    @JvmField
    val amountWeight: Float = amountWeight

    @JvmField
    val priceWeight: Float = priceWeight

    @JvmField
    val totalWeight: Float = totalWeight

    /**
     * Called once per list index. The item at that index must be an OrderLine, and an index
     * outside items throws.
     */
    override fun N(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as x0.c_2
        val index = (p2 as Number).toInt()
        val composer = p3 as l1.k_2
        val changed = (p4 as Number).toInt()
        // If the caller gave no change information for the scope, the composer compares it and
        // records 4 when it changed or 2 when it is unchanged.
        val dirty = if ((changed and 0xe) == 0) {
            (if ((composer as x_2).g(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // The same check for the index records 32 when it changed or 16 when it is unchanged. The
        // result is then masked with 0x2db.
        val skipMask = (if ((changed and 0x70) == 0) {
            dirty or (if ((composer as x_2).e(index)) 32 else 16)
        } else {
            dirty
        }) and 0x2db
        val unit = nx.x_2.a
        // The row is skipped only when the masked flags equal 146 and the composer also reports
        // that it can skip.
        if (skipMask == 146) {
            val skipping = composer as x_2
            if (skipping.I()) {
                skipping.e0()
                return unit
            }
        }
        val line = items[index] as OrderLine
        val fill = w1.k_2.c
        val rowModifier: n_2 =
            androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.e(fill))
        val impl = composer as x_2
        impl.k0(693286680)
        val rowPolicy: j0_2 = l1_2.a(w0.l_2.a, q7.b_2.o, composer)
        impl.k0(-1323940314)
        val rowHash = impl.N
        val rowLocals: o1_2 = impl.p()
        val nodeFactory: l1.b_2 = q2.i_2.b
        val rowContent: s1.i_2 = androidx.compose.ui.layout.a_2.n(rowModifier)
        // The applier is checked once, and that result is reused for the row and for each nested
        // box.
        val validApplier = impl.a is l1.e_2
        // Stays null unless the eye icon is emitted. It is read later to decide whether the dash
        // is drawn instead.
        var photoShown: nx.x_2? = null
        if (!validApplier) {
            c0_2.r()
            throw NullPointerException()
        }
        impl.n0()
        if (impl.M) {
            impl.o(nodeFactory)
        } else {
            impl.A0()
        }
        val setMeasurePolicy: w1.g_2 = q2.i_2.f
        jl.a_2.D(composer, rowPolicy, setMeasurePolicy)
        val setLocals: w1.g_2 = q2.i_2.e
        jl.a_2.D(composer, rowLocals, setLocals)
        val setHash: w1.g_2 = q2.i_2.i
        if (impl.M || impl.L() != rowHash) {
            sl.g_2.m(rowHash, impl, rowHash, setHash)
        }
        t_2.o(0, rowContent, l2_2(composer), composer, impl, 2058660585)
        val row = n1_2.a

        // Delete cell
        val fillHeight: n_2 = androidx.compose.foundation.layout.d_2.c(fill)
        val minHeight = Dimens.minRowHeight
        // Every cell uses the same minimum height, so cells in a row line up when their text wraps
        // differently.
        val heightModifier: n_2 = androidx.compose.foundation.layout.d_2.h(fillHeight, minHeight, 0.0f, 2)
        val actionWeight = this.actionWeight
        val weighted: n_2 = row.a(heightModifier, actionWeight, true)
        val borderWidth = 0.4f
        val borderColorResource: ll.j_2 = Colors.tableBorder
        val borderColor = xv.a_2.q(borderColorResource, composer)
        val shape: l0_2 = y1_2.a
        val bordered: n_2 = androidx.compose.foundation.a_2.g(weighted, borderWidth, borderColor, shape)
        val padding = Dimens.cellPadding
        val cellModifier: n_2 = androidx.compose.foundation.layout.a_2.s(bordered, padding)
        val center: w1.f_2 = q7.b_2.j
        impl.k0(733328855)
        val boxPolicy: j0_2 = w0.t_2.c(center, false, composer)
        impl.k0(-1323940314)
        val boxHash = impl.N
        val boxLocals: o1_2 = impl.p()
        val boxContent: s1.i_2 = androidx.compose.ui.layout.a_2.n(cellModifier)
        if (!validApplier) {
            c0_2.r()
            throw NullPointerException()
        }
        impl.n0()
        if (impl.M) {
            impl.o(nodeFactory)
        } else {
            impl.A0()
        }
        jl.a_2.D(composer, boxPolicy, setMeasurePolicy)
        jl.a_2.D(composer, boxLocals, setLocals)
        if (impl.M || impl.L() != boxHash) {
            sl.g_2.m(boxHash, impl, boxHash, setHash)
        }
        t_2.o(0, boxContent, l2_2(composer), composer, impl, 2058660585)
        val iconSize = 24f
        val iconModifier: n_2 = androidx.compose.foundation.layout.d_2.l(fill, iconSize)
        impl.k0(511388516)
        val onEvent = this.onEvent
        // The handler is remembered and rebuilt only when onEvent or the line changes, so
        // recomposition otherwise keeps the same lambda.
        val deleteChanged = impl.g(onEvent) or impl.g(line)
        var onDelete = impl.L()
        val empty: rn.b_2 = a7.c_2.s
        // empty marks a slot with nothing stored yet, so the first composition always creates the
        // handler.
        if (deleteChanged || onDelete === empty) {
            // Kind 5 is used here. The name, amount and price cells use 6, 7 and 8 on the same
            // line.
            onDelete = ItemClickHandler(onEvent, line, 5)
            impl.y0(onDelete)
        }
        impl.v(false)
        val deleteModifier: n_2 = androidx.compose.foundation.a_2.k(iconModifier, false, onDelete as ay.a_2, 7)
        androidx.compose.foundation.a_2.b(
            jl.a_2.C(R.drawable.ic_trash, composer),
            rb_2.B(Strings.delete, composer),
            deleteModifier,
            null,
            null,
            0.0f,
            null,
            composer,
            8,
            120,
        )
        o_2.x(impl, false, true, false, false)

        // Name cell
        val product = line.product
        val productName: String? = product?.name
        // A line without a product, or a product without a name, shows an empty name instead of
        // failing.
        val nameText = productName ?: ""
        val nameWeight = this.nameWeight
        impl.k0(511388516)
        val nameChanged = impl.g(onEvent) or impl.g(line)
        var onNameClick = impl.L()
        if (nameChanged || onNameClick === empty) {
            onNameClick = ItemClickHandler(onEvent, line, 6)
            impl.y0(onNameClick)
        }
        impl.v(false)
        TableCells.tableCell(row, nameText, nameWeight, 0, onNameClick as ay.a_2, composer, 390, 4)

        // Photo cell: an eye icon when the product has an image, otherwise a dash
        val photoCellModifier: n_2 = androidx.compose.foundation.layout.a_2.s(
            androidx.compose.foundation.a_2.g(
                row.a(
                    androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.d_2.c(fill),
                        minHeight,
                        0.0f,
                        2,
                    ),
                    actionWeight,
                    true,
                ),
                borderWidth,
                xv.a_2.q(borderColorResource, composer),
                shape,
            ),
            padding,
        )
        val photoProduct = line.product
        // When an image exists the eye icon is centred. Without one, the dash uses a different
        // alignment.
        val photoAlignment: w1.f_2 = if ((photoProduct?.imageUrl) != null) center else q7.b_2.f
        impl.k0(733328855)
        val photoPolicy: j0_2 = w0.t_2.c(photoAlignment, false, composer)
        impl.k0(-1323940314)
        val photoHash = impl.N
        val photoLocals: o1_2 = impl.p()
        val photoContent: s1.i_2 = androidx.compose.ui.layout.a_2.n(photoCellModifier)
        if (!validApplier) {
            c0_2.r()
            throw NullPointerException()
        }
        impl.n0()
        if (impl.M) {
            impl.o(nodeFactory)
        } else {
            impl.A0()
        }
        jl.a_2.D(composer, photoPolicy, setMeasurePolicy)
        jl.a_2.D(composer, photoLocals, setLocals)
        if (impl.M || impl.L() != photoHash) {
            sl.g_2.m(photoHash, impl, photoHash, setHash)
        }
        t_2.o(0, photoContent, l2_2(composer), composer, impl, 2058660585)
        // imageUrl is read from the same product that chose the alignment, so the icon and the
        // alignment agree.
        val imageUrl: String? = photoProduct?.imageUrl
        impl.k0(93384874)
        if (imageUrl != null) {
            val eyeModifier: n_2 = androidx.compose.foundation.layout.d_2.l(fill, iconSize)
            impl.k0(511388516)
            // This handler is keyed on imageUrl rather than the line, so it survives line changes
            // that keep the same URL.
            val photoChanged = impl.g(onEvent) or impl.g(imageUrl)
            var onPhotoClick = impl.L()
            if (photoChanged || onPhotoClick === empty) {
                onPhotoClick = PhotoClickHandler(3, imageUrl, onEvent)
                impl.y0(onPhotoClick)
            }
            impl.v(false)
            val eyeClickable: n_2 = androidx.compose.foundation.a_2.k(eyeModifier, false, onPhotoClick as ay.a_2, 7)
            androidx.compose.foundation.a_2.b(
                jl.a_2.C(R.drawable.ic_eye_opened, composer),
                null,
                eyeClickable,
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120,
            )
            photoShown = unit
        }
        impl.v(false)
        impl.k0(1830790629)
        // The dash appears only when no eye icon was emitted, so a cell never shows both.
        if (photoShown == null) {
            val style: w2.c0_2 = (impl.m(v9_2.a) as u9_2).l
            s9_2.b(
                "-", null, b2.q_2.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composer, 390, 0, 65530,
            )
        }
        // Closes the photo box. It must stay balanced with the openings above.
        o_2.x(impl, false, false, true, false)
        impl.v(false)

        // Amount cell
        val amountText = String.format(line.amountText)
        val amountWeight = this.amountWeight
        impl.k0(511388516)
        val amountChanged = impl.g(onEvent) or impl.g(line)
        var onAmountClick = impl.L()
        if (amountChanged || onAmountClick === empty) {
            onAmountClick = ItemClickHandler(onEvent, line, 7)
            impl.y0(onAmountClick)
        }
        impl.v(false)
        TableCells.tableCell(row, amountText, amountWeight, 0, onAmountClick as ay.a_2, composer, 390, 4)

        // Price cell
        val price = line.price
        // Price is shown with two decimals. The total multiplies quantity() by this same price.
        // For example, quantity 3 and price 2.5 give 7.5, which is then formatted to two decimals.
        val priceText = NumberFormatting.formatDecimal(price, 2)
        val priceWeight = this.priceWeight
        impl.k0(511388516)
        val priceChanged = impl.g(onEvent) or impl.g(line)
        var onPriceClick = impl.L()
        if (priceChanged || onPriceClick === empty) {
            onPriceClick = ItemClickHandler(onEvent, line, 8)
            impl.y0(onPriceClick)
        }
        impl.v(false)
        TableCells.tableCell(row, priceText, priceWeight, 0, onPriceClick as ay.a_2, composer, 390, 4)

        // Total cell
        TableCells.tableCell(
            row,
            NumberFormatting.formatDecimal(line.quantity() * price, 2),
            totalWeight,
            0,
            null,
            composer,
            390,
            12,
        )
        // Closes the row and its groups. The total cell gets no click handler, so it is read-only.
        o_2.x(impl, false, true, false, false)
        return unit
    }
}
