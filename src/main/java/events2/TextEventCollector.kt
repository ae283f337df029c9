/*
 * Turns a SyncSource into a UI action. Dismiss pops the navigation back stack. Error and message
 * events pass their text to handleText, and ShowMessage text is first resolved through the
 * context.
 */
package events2

import android.content.Context
import androidx.navigation.NavHostController
import app.flow3.Dismiss
import app.flow3.ShowError
import app.flow3.ShowMessage
import app.flow3.SyncSource

class TextEventCollector(
	val dismisser: NavHostController?,
	val handleText: suspend (String) -> Unit,
	private val context: Context
) {
	suspend operator fun invoke(it: SyncSource) {

		when (it) {

			// When dismisser is null, Dismiss does nothing.
			Dismiss.instance -> dismisser?.popBackStack()

			is ShowError -> handleText(it.message)

			is ShowMessage -> handleText(it.message.getString(context))

		}

	}
}
