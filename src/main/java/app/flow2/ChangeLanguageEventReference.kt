/*
 * Adapts a LanguageViewModel handler into a one-argument function that casts the untyped value to
 * the event type chosen by classId.
 */
package app.flow2

import app.flow3.CommonEvent
import settings.ChangeLanguageEvent
import app.language.LanguageViewModel

class ChangeLanguageEventReference(
    val classId: Int,
    val receiver: LanguageViewModel,
) : Function1<Any?, Unit> {
    // classId 0 forwards to onEvent, any other value to onCommonEvent.
    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                // A value that is not a ChangeLanguageEvent throws at this cast instead of
                // reaching the view model.
                receiver.onEvent(value as ChangeLanguageEvent)
            }
            else -> {
                receiver.onCommonEvent(value as CommonEvent)
            }
        }
    }
}
