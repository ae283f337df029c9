package technicalsupport

import support.SupportContactReason

// The technical support form's events, with the members that the form's event handler
// (app/support/presentation/TechnicalSupportEventHandler) reads.

sealed interface TechnicalSupportEvent

/** Send: [value] is the chosen reason's text, the message's subject. */
data class Submit(val value: String) : TechnicalSupportEvent

/** A reason chosen in the reasons' menu. */
data class TopicChanged(val value: SupportContactReason) : TechnicalSupportEvent

data class MessageChanged(val value: String) : TechnicalSupportEvent

/** The phone number typed by a user whose number the app doesn't know. */
data class ContactChanged(val value: String) : TechnicalSupportEvent

/**
 * TOGGLE_CHECKED opens or closes the reasons' menu, HIDE_NOTICE drops the attachment, HIDE_DIALOG
 * closes the error dialog.
 */
enum class SupportAction : TechnicalSupportEvent { TOGGLE_CHECKED, HIDE_NOTICE, HIDE_DIALOG }
