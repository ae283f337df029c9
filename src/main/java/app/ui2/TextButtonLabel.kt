package app.ui2

import androidx.compose.material3.s9_2

import dev.icerock.moko.resources.StringResource

import app.util.rb_2

class TextButtonLabel(
    private val emoji: StringResource,
    private val variant: Int,
) : (w0.m1_2, l1.k_2, Int) -> Unit {
    /**
     * Both branches run the same code, so variant never changes what is drawn.
     */
    override fun invoke(buttonScope: w0.m1_2, composer: l1.k_2, flags: Int) {
        when (variant) {
            0 -> {
                // Drawing is skipped only when flags and 0x51 equals 16 and I() holds. Otherwise
                // the text from emoji is drawn.
                if ((flags and 0x51) == 16) {
                    val composerImpl = composer as l1.x_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                s9_2.b(
                    rb_2.B(emoji, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070
                )
            }
            else -> {
                if ((flags and 0x51) == 16) {
                    val composerImpl = composer as l1.x_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                s9_2.b(
                    rb_2.B(emoji, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070
                )
            }
        }
    }
}
