/*
 * Computes one of two values for a content item on demand and returns it as Any: a visibility
 * Boolean in mode 0, otherwise the longest animation duration.
 */
package app.ui.content

import app.ui4.ContentItem
import kotlin.jvm.internal.Lambda
import kotlin.math.max

internal class VisibilityLambda(
    private val mode: Int,
    private val source: ContentItem,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any =
        when (mode) {
            0 -> {
                // Either state being Visible is enough, so an item that is visible now but heading
                // to hidden still yields true.
                source.currentState == Visibility.Visible ||
                    source.targetState == Visibility.Visible
            }
            else -> {
                // Longest duration over the item's own animations and its children.
                var longest = 0L
                // Starting from 0 means an item with no animations and no children yields 0.
                for (animation in source.animations) {
                    longest = max(longest, animation.animation.duration)
                }
                // Children contribute their own totalDuration value rather than being walked here.
                for (child in source.children) {
                    longest = max(longest, child.totalDuration.value)
                }
                longest
            }
        }
}
