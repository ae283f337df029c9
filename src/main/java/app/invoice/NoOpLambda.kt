package app.invoice

import kotlin.jvm.internal.Lambda

// Layout callback that ignores its argument.
class NoOpLambda : Lambda<Unit>(1), Function1<w2.a0_2, Unit> {
    override fun invoke(result: w2.a0_2) {
    }

    /**
     * The lambda holds no state, so one shared instance serves every caller.
     */
    companion object {
        @JvmField
        val INSTANCE = NoOpLambda()
    }
}
