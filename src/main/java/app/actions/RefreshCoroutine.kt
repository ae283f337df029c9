package app.actions

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

// Emits the given press on the owner's interaction source.
public class RefreshCoroutine(private val owner: s0.d_2, private val request: PressInteraction.Press) : suspend (CoroutineScope) -> Unit {

    /**
     * The exact Press instance is emitted, so a later Release or Cancel must wrap this same object
     * to match it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val q = owner.q
        val i = request
        q.emit(i)
    }

}
