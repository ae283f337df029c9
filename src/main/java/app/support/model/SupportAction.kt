package app.support.model

// What the technical support form's view model hands its screen, with the one value that the
// screen's SupportSuccessScreenAction reads.

/** An outcome of the support form for its screen. */
sealed interface SupportAction

/** SUCCESS: the message was sent; the screen gives way to the success screen. */
enum class SupportActionKind : SupportAction { SUCCESS }
