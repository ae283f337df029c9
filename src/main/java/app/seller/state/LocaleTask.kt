/*
 * Hands every api.observe() value to a FlowCollectorAdapter, suspending while that flow emits.
 */
package app.seller.state

import app.ui.content.FlowCollectorAdapter

class LocaleTask(private val owner: SessionViewModel) {

    suspend operator fun invoke() {

        owner.api.observe().collect(
            FlowCollectorAdapter(5, owner)
        )

    }
}
