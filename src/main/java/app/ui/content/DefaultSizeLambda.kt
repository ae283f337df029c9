/*
 * Builds the content transition as a CartItem.Fixed pair: a fade-in constrained by a scale-in,
 * both built from the same Size.Make arguments, and a fade-out. The scope argument is not read.
 */
package app.ui.content

import content.CartItem
import kotlin.jvm.internal.Lambda
import screens.Size

// Default transition spec used when the content changes.
object DefaultSizeLambda : Lambda<Any?>(1), (ContentTransitionScope) -> Any? {
    override fun invoke(scope: ContentTransitionScope): Any? =
        let {
            CartItem.Fixed(
                Transitions.fadeIn(Size.Make(220, 90, null, 4), 2)
                    .constrain(Transitions.scaleIn(Size.Make(220, 90, null, 4))),
                Transitions.fadeOut(Size.Make(90, 0, null, 6), 2)
            )
        }
}
