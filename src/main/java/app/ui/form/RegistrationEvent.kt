package app.ui.form

/** An event that RegistrationViewModel sends to the registration screen. */
interface RegistrationEvent
