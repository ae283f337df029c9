package app.locale

/** Handed to the session view model, which keeps it but calls none of its members. */
class LocaleProvider
