/*
 * Dispatches on the integer mode to one of several unrelated jobs and reads its four untyped
 * fields differently for each mode. invoke and run do the same work, so an instance can be passed
 * wherever a () -> Unit is expected. Mode 0 retargets an AnimationEntry, mode 5 runs actions under
 * per-key run counters kept in the tracker's map, and the other modes hand the fields on to
 * outside calls. The fields must hold the types each mode casts them to, or the cast throws
 * ClassCastException.
 */
package app.ui4

import android.content.Context
import android.view.View
import androidx.compose.material3.v6_2
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import l1.m2_2
import app.rules.aj_2
import app.rules.j5_2
import app.rules.ld_2
import app.util.xa_2

class ActionRunner(
    val type: Any?,
    val payloadFragmentCount: Any?,
    val first: Any?,
    val arguments: Any?,
    val mode: Int,
) : () -> Unit {

    /**
     * Always builds mode 0. The second and third parameters are swapped when passed on, so first
     * becomes the entry and payloadFragmentCount becomes the new target value.
     */
    constructor(
        type: Number,
        first: AnimationEntry,
        payloadFragmentCount: Number,
        arguments: AnimationSpec,
    ) : this(type, payloadFragmentCount, first, arguments, 0)

    override fun invoke() {
        run()
    }

    fun run() {
        when (mode) {
            0 -> {
                val entry = first as AnimationEntry
                // The comparison uses equals, so the running animation is replaced only when its
                // start or target value actually changes.
                if (type != entry.initialValue || payloadFragmentCount != entry.targetValue) {
                    val spec = arguments as AnimationSpec
                    entry.initialValue = type
                    entry.targetValue = payloadFragmentCount
                    entry.animation = TargetedAnimation(spec, entry.converter, type, payloadFragmentCount)
                    // The owner refresh flag and the restart flag are set only after the new
                    // animation is stored.
                    entry.owner.needsRefresh.value = true
                    entry.finished = false
                    entry.restartPending = true
                }
            }
            1 -> {
                val composer = type as l1.x_2
                val changes = payloadFragmentCount as List<Nothing>
                val state = first as m2_2
                a0.h_2.D(arguments)
                // Each composer field is saved before it is swapped and restored in a finally
                // block, so the composer is left as it was even when the inner body throws.
                val savedChanges = composer.e
                try {
                    composer.e = changes
                    val savedState = composer.E
                    val savedIndices = composer.n
                    composer.n = null
                    try {
                        composer.E = state
                        throw NullPointerException()
                    } finally {
                        composer.E = savedState
                        composer.n = savedIndices
                    }
                } finally {
                    composer.e = savedChanges
                }
            }
            2 -> (type as l3.l_2).d(payloadFragmentCount as () -> Unit, first as l3.j_2, arguments as j3.j_2)
            3 -> {
                xa_2.v(
                    type as CoroutineScope,
                    null,
                    0,
                    f9.c_2(payloadFragmentCount as Context, first as String, arguments as v6_2, null),
                    3,
                )
            }
            5 -> {
                val actions = type as Array<ld_2>
                val tracker = payloadFragmentCount as qt.c0_2
                val scope = first as qt.m_2
                val view = arguments as View
                // Runs each action unless its limit (0 means unlimited) has been reached.
                for (action in actions) {
                    // Counts are keyed per scope and action, so the same action in another scope
                    // has its own counter.
                    val key = sl.f2_2.c(scope, action)
                    val counts = tracker.e
                    var count = counts.get(key)
                    // An action seen for the first time gets a count of 0. For example, with a
                    // limit of 2, the action runs at counts 0 and 1 and is skipped once the count
                    // reaches 2.
                    if (count == null) {
                        count = 0
                        counts.put(key, count)
                    }
                    var intValue = (count as Number).toInt()
                    val limit = (action.c().a(scope.expressionResolver) as Number).toLong()
                    if (limit == 0L || intValue < limit) {
                        val handler = tracker.c
                        val useActionUid = handler.useActionUid
                        val fallback = tracker.d
                        // The scope's own handler is tried first, then the tracker's handler. The
                        // fallback runs only when both decline.
                        if (useActionUid) {
                            // Each run gets a fresh random UUID string, which is passed to both
                            // handlers.
                            val uid = UUID.randomUUID().toString()
                            val actionHandler = scope.actionHandler
                            if ((actionHandler == null || !actionHandler.handleAction(action, scope, uid)) &&
                                !handler.handleAction(action, scope, uid)
                            ) {
                                // An action that is neither aj_2 nor j5_2 fails this cast before
                                // it reaches the fallback.
                                if (action !is aj_2) action as j5_2
                                fallback.b(action, scope.expressionResolver)
                            }
                        } else {
                            val actionHandler = scope.actionHandler
                            if ((actionHandler == null || !actionHandler.handleAction(action, scope)) &&
                                !handler.handleAction(action, scope)
                            ) {
                                if (action !is aj_2) action as j5_2
                                fallback.b(action, scope.expressionResolver)
                            }
                        }
                        // The count goes up whichever handler took the action, and it is written
                        // back to the map for the next call.
                        intValue++
                        counts.put(key, intValue)
                        mu.e_2.a
                    }
                }
            }
            else -> (type as tt.n_2).b(payloadFragmentCount as qt.m_2, first as View, arguments as List<Nothing>, "double_click")
        }
    }
}
