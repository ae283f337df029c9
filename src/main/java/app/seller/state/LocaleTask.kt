package app.seller.state


class LocaleTask(private val owner: SessionViewModel) {

    suspend operator fun invoke() {

        // Suspends while observe() emits; each value goes to FlowCollectorAdapter.
        owner.api.observe().collect {
            owner.submit(NoAuthAction.initial)
        }

    }
}
