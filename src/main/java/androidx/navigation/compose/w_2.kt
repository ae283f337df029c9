package androidx.navigation.compose

import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween

/**
 * Shared instance in e; built with fadeOut from the same arguments as v_2.
 */
class w_2 : Lambda<Any?>(1), Function1<AnimatedContentTransitionScope<*>, Any?> {
    override fun invoke(p1: AnimatedContentTransitionScope<*>): Any? =
        fadeOut(tween(700))

    companion object {
        @JvmField
        val e = w_2()
    }
}
