/*
 * Acts as a one-argument function with two modes fixed by the constructor. The state constructor
 * sets variant 0: it takes a w2.e_2 and either sends it through the input session with hn.e_2.J0
 * or splices it into the captured value's text. The direction constructor sets variant 1: it draws
 * through d2.f_2.e0, wrapping the call in context save and restore steps when mirroring applies.
 * The subject, auxiliary and payload fields hold different types in each variant.
 */
package app.invoice

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2
import app.invoice.g2_2
import kotlin.jvm.internal.Lambda
import app.util.je_2
import app.ui9.w9_2

// Variant 0 inserts text into the field; variant 1 draws the content, mirrored when the flags and direction ask for it.
class TextEditLambda : Lambda<Any?>, Function1<Any?, Any?> {
    val variant: Int
    val primaryFlag: Boolean
    val subject: Any
    val secondaryFlag: Boolean
    val auxiliary: Any
    val payload: Any

    constructor(primaryFlag: Boolean, direction: h3.k_2, secondaryFlag: Boolean, brush: b2.d_2, paint: b2.r_2) : super(1) {
        variant = 1
        this.primaryFlag = primaryFlag
        subject = direction
        this.secondaryFlag = secondaryFlag
        auxiliary = brush
        payload = paint
    }

    constructor(primaryFlag: Boolean, secondaryFlag: Boolean, state: g2_2, layout: u2.t_2, value: c3.d0_2) : super(1) {
        variant = 0
        this.primaryFlag = primaryFlag
        this.secondaryFlag = secondaryFlag
        subject = state
        auxiliary = layout
        payload = value
    }

    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val text = arg as w2.e_2
                // Text is applied only when primaryFlag is false and secondaryFlag is true.
                // Otherwise false is returned and nothing changes.
                if (!primaryFlag && secondaryFlag) {
                    val state = subject as g2_2
                    val session = state.d
                    val onValueChange = state.r
                    if (session != null) {
                        // With a session, the edit built from c3.j_2() and c3.c_2(text, 1) goes to
                        // hn.e_2.J0 together with state.c and onValueChange.
                        hn.e_2.J0(w9_2.j(c3.j_2(), c3.c_2(text, 1)), state.c, onValueChange, session)
                    } else {
                        // Without an input session the text replaces the current selection directly.
                        val value = payload as c3.d0_2
                        val current = value.a.b
                        val selection = value.b
                        // The start comes from the upper 32 bits of the packed selection and the
                        // end from w2.b0_2.c.
                        val start = (selection shr 32).toInt()
                        val end = w2.b0_2.c(selection)
                        if (end < start) {
                            throw IndexOutOfBoundsException(
                                h4_2.l("End index (", end, ") is less than start index (", start, ").")
                            )
                        }
                        // For example, "abcdef" with selection 2..4 and text "XY" gives "abXYef",
                        // and the cursor collapses at 4.
                        val replaced = StringBuilder().append(current, 0, start).append(text)
                            .append(current, end, current.length).toString()
                        val cursor = text.length + start
                        val range = je_2.y(cursor, cursor)
                        onValueChange.invoke(c3.d0_2(replaced, range, 4))
                    }
                    return true
                }
                return false
            }
            else -> {
                val scope = arg as d2.e_2
                val drawScope = scope as q2.f0_2
                // drawScope.a() runs before drawing on both paths.
                drawScope.a()
                val direction = subject as h3.k_2
                val rtl = h3.k_2.Rtl
                val ltr = h3.k_2.Ltr
                var mirrored = false
                if (primaryFlag) {
                    // Mirroring is on when primaryFlag equals this test. For example, with
                    // primaryFlag true, Ltr with secondaryFlag false mirrors, but Rtl with
                    // secondaryFlag false does not.
                    if (direction == ltr && !secondaryFlag || direction == rtl && secondaryFlag) {
                        mirrored = true
                    }
                } else {
                    if (!(direction == ltr && !secondaryFlag || direction == rtl && secondaryFlag)) {
                        mirrored = true
                    }
                }
                val brush = auxiliary as b2.y_2
                val paint = payload as b2.r_2
                if (mirrored) {
                    val size = drawScope.r0()
                    val context = drawScope.b.c
                    // The value from context.b() is kept and set back after restore, so the change
                    // made by context.a.c(size) does not carry into later drawing.
                    val previous = context.b()
                    context.a().g()
                    context.a.c(size)
                    d2.f_2.e0(scope, brush, paint)
                    context.a().restore()
                    context.c(previous)
                } else {
                    d2.f_2.e0(scope, brush, paint)
                }
                return Unit
            }
        }
    }
}
