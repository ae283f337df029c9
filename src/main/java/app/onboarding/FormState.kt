package app.onboarding

import app.flow6.InputError

/** The onboarding screen's state: the error its body shows until it is dismissed. */
data class FormState(val error: InputError? = null)
