package androidx.navigation.compose

import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween

/**
 * Shared instance in e; the same spec arguments as s_2, but with fadeOut.
 */
class t_2 : Lambda<Any?>(1), Function1<AnimatedContentTransitionScope<*>, Any?> {
    override fun invoke(p1: AnimatedContentTransitionScope<*>): Any? =
        fadeOut(tween(700))

    companion object {
        @JvmField
        val e = t_2()
    }
}
