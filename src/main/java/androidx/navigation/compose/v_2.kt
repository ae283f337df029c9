package androidx.navigation.compose

import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween

/**
 * Shared instance in e; built with fadeIn from the same arguments as w_2.
 */
class v_2 : Lambda<Any?>(1), Function1<AnimatedContentTransitionScope<*>, Any?> {
    override fun invoke(p1: AnimatedContentTransitionScope<*>): Any? =
        fadeIn(tween(700))

    companion object {
        @JvmField
        val e = v_2()
    }
}
