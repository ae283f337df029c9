/*
 * Handles a list of actions for a bound item, either now or later. The first constructor sets mode
 * 0, which runs each action through the owner's handler and, for actions whose url resolves,
 * passes a loader from the prefetch helper to ObjectHooks. The second constructor sets mode 1,
 * which only queues a mode-0 copy on the host view's binding queue.
 */
package app.obberel

import app.expr.ExpressionResolver
import app.host.HostView
import app.rules.ActionModel
import app.support.ObjectHooks
import app.widgets.BoundItemView
import kotlin.jvm.internal.Lambda

class PendingItemDispatch : Lambda<Unit>, () -> Unit {
    val escapeSequence: Int
    val particleList: List<ActionModel>
    val owner: ActionBinder
    val bindingContext: HostView
    val resourceBitmap: BoundItemView
    val valueResolver: ExpressionResolver

    constructor(
        particleList: List<ActionModel>,
        owner: ActionBinder,
        bindingContext: HostView,
        resourceBitmap: BoundItemView,
        valueResolver: ExpressionResolver,
    ) : super(0) {
        escapeSequence = 0
        this.particleList = particleList
        this.owner = owner
        this.bindingContext = bindingContext
        this.resourceBitmap = resourceBitmap
        this.valueResolver = valueResolver
    }

    constructor(
        bindingContext: HostView,
        particleList: List<ActionModel>,
        owner: ActionBinder,
        resourceBitmap: BoundItemView,
        valueResolver: ExpressionResolver,
    ) : super(0) {
        escapeSequence = 1
        this.bindingContext = bindingContext
        this.particleList = particleList
        this.owner = owner
        this.resourceBitmap = resourceBitmap
        this.valueResolver = valueResolver
    }

    override operator fun invoke() {
        when (escapeSequence) {
            0 -> perform()
            else -> perform()
        }
    }

    fun perform() {
        when (escapeSequence) {
            // Actions run in list order. An action whose url is absent or evaluates to null is
            // still handled but fetches no loader.
            0 -> for (particle in particleList) {
                val binder = owner
                binder.actionHandler.handle(bindingContext, particle, null)
                val prefetch = binder.prefetchHelper
                val resolver = valueResolver
                val uri = particle.url?.evaluate(resolver)
                if (uri != null) {
                    ObjectHooks.accept(prefetch.loaderProvider.get())
                }
            }
            else -> {
                val view = bindingContext
                // The copy carries the same list, owner, view and resolver, so the actions run
                // when the queue processes it.
                view.bindingQueue.enqueue(PendingItemDispatch(particleList, owner, view, resourceBitmap, valueResolver))
            }
        }
    }
}
