/*
 * Passes each prefs.observe() status to AuthStateCollector while that flow emits.
 */
package app.seller.state

class SessionCheckTask(private val owner: SessionViewModel) {

    suspend operator fun invoke() {

        owner.prefs.observe().collect(
            AuthStateCollector(owner)
        )
    }
}
