package app.actions

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

// Emits the release of the given press on the owner's interaction source.
internal class ExecuteCoroutine(private val owner: s0.d_2, private val request: PressInteraction.Press) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val q = owner.q
        // The Release wraps the original Press so observers pair the two. A new Press would leave
        // the first one unmatched.
        val i = PressInteraction.Release(request)
        q.emit(i)
    }

}
