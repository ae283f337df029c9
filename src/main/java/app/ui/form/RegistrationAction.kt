package app.ui.form

/** A user action on the registration form, handled by RegistrationViewModel. */
interface RegistrationAction
