/*
 * Returns a transition spec in which the new content fades and scales in with tween(220, 90) while
 * the old content fades out with tween(90).
 */
package app.ui.content

import app.transition.togetherWith
import app.util.tween
import kotlin.jvm.internal.Lambda

internal object DefaultStyleLambda : Lambda<Any>(1), (TransitionScope) -> Any {
    override fun invoke(p1: TransitionScope): Any =
        togetherWith(
            fadeIn(tween(220, 90)).plus(scaleIn(tween(220, 90))),
            fadeOut(tween(90)),
        )
}
