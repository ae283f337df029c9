package ui

/**
 * The analytics tracker that screens report events to by name, when the app has one. No analytics
 * library is served and no file sets one, so it stays null and events go untracked.
 */
object TrackerHolder {
    var tracker: ((String) -> Unit)? = null
}
