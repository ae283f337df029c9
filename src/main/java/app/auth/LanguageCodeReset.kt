package app.auth

/**
 * Clears the stored preferences, keeping the selected language code.
 */
internal class LanguageCodeReset(private val store: AuthComponents) {

    /**
     * Preferences are cleared and the stored keys removed; only the language code is put back.
     */
    suspend operator fun invoke() = with(store) {
        // Keep the selected language code across the reset.
        val languageCode = storage.getString("language_code")

        preferences.clearAll()

        // Remove every stored preference.
        val delegate = storage.preferences
        val editor = delegate.edit().apply {
            for (key in delegate.all.keys) {
                remove(key)
            }
        }
        // useCommit chooses a synchronous commit over the asynchronous apply.
        if (storage.useCommit) {
            editor.commit()
        } else {
            editor.apply()
        }
        // Written after the removal so it is not erased; a missing code stays absent.
        languageCode?.let { storage.putString("language_code", it) }
    }
}
