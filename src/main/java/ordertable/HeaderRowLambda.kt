package ordertable

import ay.p_2
import designsystem.Strings
import designsystem.TableCells
import kotlin.jvm.internal.k_2
import l1.l2_2
import l1.o1_2
import l1.x_2
import l5.o_2
import o2.j0_2
import app.util.rb_2
import app.ui11.l1_2
import app.ui11.n1_2
import w1.n_2
import x00.c0_2

/** Header row of the order table. */
class HeaderRowLambda(
    actionWeight: Float,
    nameWeight: Float,
    photoWeight: Float,
    amountWeight: Float,
    priceWeight: Float,
    totalWeight: Float,
) : k_2(3), p_2 {

    @JvmField
    val actionWeight: Float = actionWeight

    @JvmField
    val nameWeight: Float = nameWeight

    @JvmField
    val photoWeight: Float = photoWeight

    @JvmField
    val amountWeight: Float = amountWeight

    @JvmField
    val priceWeight: Float = priceWeight

    @JvmField
    val totalWeight: Float = totalWeight

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as l1.k_2
        val changed = (p3 as Number).toInt()
        // When the changed flags report no changed input and the composer allows skipping, the
        // header is not rebuilt and keeps its previous content.
        if ((changed and 0x51) == 16 && (composer as x_2).I()) {
            (composer as x_2).e0()
        } else {
            val rowModifier: n_2 = androidx.compose.foundation.layout.a_2.m(w1.k_2.c)
            val impl = composer as x_2
            impl.k0(693286680)
            val rowPolicy: j0_2 = l1_2.a(w0.l_2.a, q7.b_2.o, impl)
            impl.k0(-1323940314)
            val rowHash = impl.N
            val rowLocals: o1_2 = impl.p()
            val nodeFactory: l1.b_2 = q2.i_2.b
            val rowContent: s1.i_2 = androidx.compose.ui.layout.a_2.n(rowModifier)
            // Nodes can only be emitted with the expected applier. Any other applier stops
            // composition with an exception.
            if (impl.a !is l1.e_2) {
                c0_2.r()
                throw NullPointerException()
            }
            impl.n0()
            // While inserting, a new row node is created. Otherwise the existing node is reused.
            if (impl.M) {
                impl.o(nodeFactory)
            } else {
                impl.A0()
            }
            jl.a_2.D(impl, rowPolicy, q2.i_2.f)
            jl.a_2.D(impl, rowLocals, q2.i_2.e)
            val setHash: w1.g_2 = q2.i_2.i
            // The hash is written only on insert or when the stored value differs, which avoids
            // redundant writes on recomposition.
            if (impl.M || impl.L() != rowHash) {
                sl.g_2.m(rowHash, impl, rowHash, setHash)
            }
            sl.g_2.n(0, rowContent, l2_2(impl), impl, 2058660585)
            val row = n1_2.a
            // The action column has an empty header so its width still lines up with the delete
            // icons in the item rows.
            TableCells.tableCell(row, "", actionWeight, 0, null, impl, 438, 12)
            // The other five headers read their text from string resources. Each one is sized by
            // its own column weight.
            TableCells.tableCell(row, rb_2.B(Strings.nameHeader, impl), nameWeight, 1, null, impl, 3462, 8)
            TableCells.tableCell(row, rb_2.B(Strings.photoHeader, impl), photoWeight, 1, null, impl, 3462, 8)
            TableCells.tableCell(row, rb_2.B(Strings.amountHeader, impl), amountWeight, 1, null, impl, 3462, 8)
            TableCells.tableCell(row, rb_2.B(Strings.priceHeader, impl), priceWeight, 1, null, impl, 3462, 8)
            TableCells.tableCell(row, rb_2.B(Strings.totalHeader, impl), totalWeight, 1, null, impl, 3462, 8)
            // Closes the row and the groups opened above. It must match those openings one to one.
            o_2.x(impl, false, true, false, false)
        }
        return nx.x_2.a
    }
}
