/*
 * A shared function that takes a TextLayoutResult and has no effect.
 */
package app.invoice

import kotlin.jvm.internal.Lambda

// Layout callback that ignores its argument.
class NoOpLambda : Lambda<Unit>(1), Function1<androidx.compose.ui.text.TextLayoutResult, Unit> {
    override fun invoke(result: androidx.compose.ui.text.TextLayoutResult) {
    }

    companion object {
        /**
         * The annotation exposes INSTANCE as a plain static field to Java callers.
         */
        @JvmField
        val INSTANCE = NoOpLambda()
    }
}
