package app.actions

import androidx.compose.ui.input.pointer.PointerInputScope

// Forwards the pointer input scope to the collector node.
public class CollectCoroutine(private val collector: s0.f_2) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // All pointer handling runs in collector.W0, and this suspends for as long as that call
        // does.
        collector.W0(scope)
    }
}
