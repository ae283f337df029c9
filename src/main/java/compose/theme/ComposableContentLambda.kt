/*
 * Composable lambda that shows FormattedText built from a title, a description and format
 * arguments captured at construction and spread as varargs. Invocation goes through content, which
 * may skip the whole group before any text is emitted.
 */
package compose.theme

import app.runtime.Composer
import app.runtime.ComposerImpl
import app.screens.TextComposables
import kotlin.jvm.internal.Lambda

class ComposableContentLambda(
    val title: String,
    val description: String,
    val args: Array<Any?>
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    fun content(composer: Composer, changed: Int) {
        // Nothing changed: let the composer skip this group when it can.
        if ((changed and 0xb) == 2) {
            // The cast requires the composer to be a ComposerImpl; any other implementation throws
            // ClassCastException here.
            val composerImpl = composer as ComposerImpl
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        TextComposables.FormattedText(title, description, composer, *args)
    }

    override fun invoke(composer: Composer, changed: Int) {
        this.content(composer, changed)
    }
}
