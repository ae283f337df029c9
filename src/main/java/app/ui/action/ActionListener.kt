package app.ui.action

import kotlinx.coroutines.flow.Flow

/** A source of user actions that the session view model answers by opening the wait screen. */
interface ActionListener {
    fun observe(): Flow<Unit>
}
