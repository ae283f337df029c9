/*
 * Stores every argument of a text field composable call and replays them when invoked with a
 * composer. Variant 0 calls rl.w_2.b with a String value, and variant 1 calls rl.w_2.a with a
 * c3.d0_2 value. Any other variant calls cq.j_2.c, and the first constructor always sets variant
 * 2. The options field holds c3.l_2 from the first constructor and c1_2 from the second, and
 * render casts it according to the variant.
 */
package app.invoice

import app.invoice.b1_2
import app.invoice.c1_2
import kotlin.jvm.internal.Lambda
import app.util.je_2

// Restart lambda that calls one of the text field composables again with the captured arguments.
class TextFieldLambda : Lambda<Unit>, Function2<l1.k_2, Int, Unit> {
    val variant: Int
    /**
     * Holds a String for variant 0 and a c3.d0_2 for the other variants. The cast in render throws
     * if the type does not match.
     */
    val value: Any
    val onValueChange: Function1<*, *>
    val modifier: w1.n_2
    val textStyle: w2.c0_2
    val visualTransformation: c3.m0
    val onTextLayout: Function1<*, *>
    val interactionSource: v0.m_2
    val cursorBrush: b2.m_2
    val enabled: Boolean
    val maxLines: Int
    val minLines: Int
    /**
     * Holds the IME options (c3.l_2) or the keyboard options (c1_2), depending on the constructor
     * used.
     */
    val options: Any
    val keyboardActions: b1_2
    val readOnly: Boolean
    val singleLine: Boolean
    val decorationBox: Function3<*, *, *, *>
    /**
     * changedFlags, moreChangedFlags and defaultFlags are the composer bit masks captured from the
     * original call and passed back on each replay.
     */
    val changedFlags: Int
    val moreChangedFlags: Int
    val defaultFlags: Int

    /**
     * Parameters follow cq.j_2.c's order, which is the call that variant 2 replays.
     */
    constructor(
        value: c3.d0_2,
        onValueChange: Function1<*, *>,
        modifier: w1.n_2,
        textStyle: w2.c0_2,
        visualTransformation: c3.m0,
        onTextLayout: Function1<*, *>,
        interactionSource: v0.m_2,
        cursorBrush: b2.m_2,
        enabled: Boolean,
        maxLines: Int,
        minLines: Int,
        imeOptions: c3.l_2,
        keyboardActions: b1_2,
        readOnly: Boolean,
        singleLine: Boolean,
        decorationBox: Function3<*, *, *, *>,
        changedFlags: Int,
        moreChangedFlags: Int,
        defaultFlags: Int
    ) : super(2) {
        variant = 2
        this.value = value
        this.onValueChange = onValueChange
        this.modifier = modifier
        this.textStyle = textStyle
        this.visualTransformation = visualTransformation
        this.onTextLayout = onTextLayout
        this.interactionSource = interactionSource
        this.cursorBrush = cursorBrush
        this.enabled = enabled
        this.maxLines = maxLines
        this.minLines = minLines
        options = imeOptions
        this.keyboardActions = keyboardActions
        this.readOnly = readOnly
        this.singleLine = singleLine
        this.decorationBox = decorationBox
        this.changedFlags = changedFlags
        this.moreChangedFlags = moreChangedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Parameters follow the rl.w_2 order. The variant should be 0 or 1, because variant 2 would
     * cast the c1_2 options to c3.l_2 and throw.
     */
    constructor(
        value: Any,
        onValueChange: Function1<*, *>,
        modifier: w1.n_2,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: w2.c0_2,
        keyboardOptions: c1_2,
        keyboardActions: b1_2,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        visualTransformation: c3.m0,
        onTextLayout: Function1<*, *>,
        interactionSource: v0.m_2,
        cursorBrush: b2.m_2,
        decorationBox: Function3<*, *, *, *>,
        changedFlags: Int,
        moreChangedFlags: Int,
        defaultFlags: Int,
        variant: Int
    ) : super(2) {
        this.variant = variant
        this.value = value
        this.onValueChange = onValueChange
        this.modifier = modifier
        this.enabled = enabled
        this.readOnly = readOnly
        this.textStyle = textStyle
        options = keyboardOptions
        this.keyboardActions = keyboardActions
        this.singleLine = singleLine
        this.maxLines = maxLines
        this.minLines = minLines
        this.visualTransformation = visualTransformation
        this.onTextLayout = onTextLayout
        this.interactionSource = interactionSource
        this.cursorBrush = cursorBrush
        this.decorationBox = decorationBox
        this.changedFlags = changedFlags
        this.moreChangedFlags = moreChangedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The changed argument is ignored. changedFlags gets bit 1 before je_2.i0, for example 0x30
     * becomes 0x31. moreChangedFlags goes through je_2.i0 unchanged, and defaultFlags is passed
     * raw.
     */
    fun render(composer: l1.k_2, changed: Int) {
        when (variant) {
            0 -> rl.w_2.b(
                value as String, onValueChange, modifier, enabled, readOnly, textStyle, options as c1_2,
                keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout,
                interactionSource, cursorBrush, decorationBox, composer, je_2.i0(changedFlags or 1),
                je_2.i0(moreChangedFlags), defaultFlags
            )
            // Same argument order as variant 0. Only the value type and the called function
            // differ.
            1 -> rl.w_2.a(
                value as c3.d0_2, onValueChange, modifier, enabled, readOnly, textStyle, options as c1_2,
                keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout,
                interactionSource, cursorBrush, decorationBox, composer, je_2.i0(changedFlags or 1),
                je_2.i0(moreChangedFlags), defaultFlags
            )
            else -> cq.j_2.c(
                value as c3.d0_2, onValueChange, modifier, textStyle, visualTransformation, onTextLayout,
                interactionSource, cursorBrush, enabled, maxLines, minLines, options as c3.l_2, keyboardActions,
                readOnly, singleLine, decorationBox, composer, je_2.i0(changedFlags or 1),
                je_2.i0(moreChangedFlags), defaultFlags
            )
        }
    }

    /**
     * invoke only forwards to render, so replaying always reuses the captured arguments rather
     * than new ones.
     */
    override fun invoke(composer: l1.k_2, changed: Int) {
        render(composer, changed)
    }
}
