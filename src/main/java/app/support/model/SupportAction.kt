package app.support.model

// What the technical support form's view model hands its screen. No file holds it: the screen's
// SupportSuccessScreenAction names it, so it is written with the one value that it reads.

/** An outcome of the support form for its screen. */
sealed interface SupportAction

/** SUCCESS: the message was sent; the screen gives way to the success screen. */
enum class SupportActionKind : SupportAction { SUCCESS }
