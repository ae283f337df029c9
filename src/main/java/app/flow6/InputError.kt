package app.flow6

/** The error shown under an input field: DynamicString (literal text) or StringRes (a resource). */
interface InputError
