package app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

class StateCollectionEffect(
    val holder: FocusManager,
) {
    /** Waits for taps in the scope; each tap clears the holder's focus. */
    suspend operator fun invoke(scope: PointerInputScope) {
        val onTap = StateEffectLambda(holder, 0)
        scope.detectTapGestures(onTap = onTap)
    }
}
