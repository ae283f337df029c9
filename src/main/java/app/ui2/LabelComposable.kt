package app.ui2

import androidx.compose.material3.e2_2

// Draws the icon tinted with the content color
class LabelComposable(
    private val key: Int,
    private val contentFlags: Int,
    private val contentColor: Long,
) : (String, l1.k_2, Int) -> Unit {
    /**
     * Draws only when the skip check fails. Otherwise just e0() runs. The label argument is not
     * read, and the icon comes from key.
     */
    override fun invoke(label: String, composer: l1.k_2, flags: Int) {
        if ((flags and 0x51) == 16 && (composer as l1.x_2).I()) {
            (composer as l1.x_2).e0()
        } else {
            e2_2.a(
                jl.a_2.C(key, composer),
                null,
                null,
                contentColor,
                composer,
                contentFlags shr 6 and 0x1c00 or 0x38,
                4
            )
        }
    }
}
