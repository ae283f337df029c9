package ui

class EventCollector(private val viewModel: ProductMovementViewModel) {
    suspend fun execute() {
        // Runs for as long as the period's view model sends: each LoadData (its period loaded or
        // chosen) starts the movements' load for that period.
        viewModel.rightsRepository.eventFlow.collect(ProductMovementCollector(viewModel, 1))
    }
}
