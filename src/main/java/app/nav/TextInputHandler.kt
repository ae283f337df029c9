/*
 * Turns each text change into a search-query event for the view model, ignoring variant.
 */
package app.nav

import app.sync6.OnSearchQueryChanged
import app.sync6.SearchViewModel

class TextInputHandler(
    private val dispatcher: SearchViewModel,
    private val variant: Int
) : (String) -> Unit {
    /**
     * Each call sends one OnSearchQueryChanged carrying the full current text.
     */
    override fun invoke(text: String) {
        dispatcher.onEvent(OnSearchQueryChanged(text))
    }
}
