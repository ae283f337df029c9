package androidx.navigation.compose

import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween

/**
 * Shared instance in e; the same spec arguments as t_2, but with fadeIn.
 */
class s_2 : Lambda<Any?>(1), Function1<AnimatedContentTransitionScope<*>, Any?> {
    override fun invoke(p1: AnimatedContentTransitionScope<*>): Any? =
        fadeIn(tween(700))

    companion object {
        @JvmField
        val e = s_2()
    }
}
