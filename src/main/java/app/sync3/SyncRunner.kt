package app.sync3

import app.repository.CategoryRepository
import app.sync3.SellersViewModel

// Передаёт сигнал (Unit) в хранилище модели продавцов
class SyncRunner(private val viewModel: SellersViewModel) {
    /**
     * store must be a CategoryRepository, or the cast throws ClassCastException.
     */
    suspend fun run() {
        (viewModel.store as CategoryRepository).emit(Unit)
    }
}
