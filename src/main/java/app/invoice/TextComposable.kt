/*
 * Stores the arguments of a text composable call and replays them on invoke. Variant 0 casts the
 * text to String and calls je_2.e. Any other variant casts it to w2.e_2, casts extra to a map and
 * calls je_2.f. A text or extra whose type does not match the variant throws ClassCastException.
 */
package app.invoice

import kotlin.jvm.internal.Lambda
import app.util.je_2

// Restart lambda for the plain text composables: variant 0 takes a String, the other an annotated text with a map.
class TextComposable(
    val text: CharSequence,
    val modifier: w1.n_2,
    val style: w2.c0_2,
    val onTextLayout: Function1<*, *>,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val extra: Any?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val variant: Int
) : Lambda<Unit>(2), Function2<l1.k_2, Int, Unit> {
    /**
     * The changed argument is ignored. The stored changedFlags has bit 1 set before je_2.i0, so
     * 0x30 becomes 0x31, and defaultFlags is passed unchanged.
     */
    fun render(composer: l1.k_2, changed: Int) {
        when (variant) {
            0 -> je_2.e(
                text as String, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines,
                extra as com.google.android.gms.internal.ads.i0_2?, composer, je_2.i0(changedFlags or 1), defaultFlags
            )
            else -> je_2.f(
                text as w2.e_2, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines,
                extra as Map<*, *>?, composer, je_2.i0(changedFlags or 1), defaultFlags
            )
        }
    }

    override fun invoke(composer: l1.k_2, changed: Int) {
        render(composer, changed)
    }
}
