/*
 * Runs createPhotoUri in a coroutine and, when it yields a Uri, publishes it to uriState and sets
 * loadingState to false. invoke builds a fresh instance through create and runs invokeSuspend, a
 * two-step state machine. The first run starts createPhotoUri and either finishes at once or
 * returns COROUTINE_SUSPENDED. The later resume then continues in state 1.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import components.createPhotoUri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class LoadUriCoroutine(
    private val context: Context,
    private val launcher: c.m_2,
    private val mimeType: String,
    private val uriState: MutableState<Uri?>,
    private val loadingState: MutableState<Boolean?>,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    /**
     * 0 before the first run and 1 once createPhotoUri has been called; any other value makes
     * invokeSuspend throw.
     */
    private var state: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LoadUriCoroutine(context, launcher, mimeType, uriState, loadingState, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as LoadUriCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val b: Any?
        when (state) {
            0 -> {
                result.throwOnFailure()
                state = 1
                b = createPhotoUri(context, launcher, mimeType, this)
                if (b === suspended) return suspended
            }

            1 -> {
                result.throwOnFailure()
                // The resumed value is read as a Result and unwrapped with getOrNull, so a failed
                // Result gives null and nothing is stored.
                b = (result as Result<*>).getOrNull()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only a successful result updates the state
        if (b is Uri) {
            val uri = b as Uri
            uriState.value = uri
            loadingState.value = false
        }
        return Unit
    }
}
