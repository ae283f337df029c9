package app.listing

import app.flow3.FormViewModel
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.update
import java.util.UUID

/**
 * Класс, управляющий состояниями экрана с поддержкой мультивыбора позиций
 */
class SelectionViewModel : FormViewModel<SelectionState>() {

    override fun initialState(): SelectionState = SelectionState()

    /** Очищает список выбранных позиций */
    fun clearSelection() = state.update { it.copy(selectedItems = persistentMapOf()) }

    /** Обрабатывает событие экрана */
    fun handleEvent(event: ProductEvent) {
        when (event) {
            is OnItemClicked ->
                if (!stateFlow.value.selectedItems.isEmpty())
                    // While at least one item is selected, a click toggles selection. With an
                    // empty selection, the click navigates with the item instead.
                    toggleItem(event.itemId)
                else
                    submit(NavigateUp(event.itemId))

            is OnItemLongClicked -> toggleItem(event.item)

            // Both events only flip the dialog flag, so two in a row restore its previous value.
            ObjectEvent.confirm, ObjectEvent.retry -> toggleDeleteDialog()

            ObjectEvent.dismiss -> clearSelection()

            ObjectEvent.cancel -> {
                // The keys are read before clearSelection runs; in the reverse order the submitted
                // set would be empty.
                submit(DeleteItems(stateFlow.value.selectedItems.keys))
                clearSelection()
            }

            is OnChooseAllClicked ->
                state.update { state ->
                    state.copy(
                        selectedItems = (event.items as List<UUID>).associateWith { SelectionState2.SELECTED }.toPersistentMap()
                    )
                }

            // Submits the current selected keys and leaves the selection unchanged.
            ObjectEvent.refresh -> submit(OnAdditionalActionClicked(stateFlow.value.selectedItems.keys))
        }
    }

    /** Добавляет выбранную позицию в список, если её там еще нет,
     *  и удаляет ее из списка, если она там уже была
     *  @param itemId идентификатор выбраной позиции
     */
    fun toggleItem(itemId: UUID) {
        // The map is edited as a mutable copy, then a single update replaces the state with it.
        val selectedItems = stateFlow.value.selectedItems.toMutableMap()
        if (selectedItems.keys.contains(itemId))
            selectedItems.remove(itemId)
        else
            selectedItems[itemId] = SelectionState2.SELECTED
        state.update { state ->
            state.copy(selectedItems = selectedItems.toPersistentMap())
        }
    }

    /** Переключает состояние диалога удаления выбранных позиций */
    fun toggleDeleteDialog() {
        val showDialog = stateFlow.value.showDeleteItemsConfirmationDialog
        state.update { it.copy(showDeleteItemsConfirmationDialog = !showDialog) }
    }
}
