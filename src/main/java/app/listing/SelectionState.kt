package app.listing

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import java.util.UUID

/** Класс, определяющий состояния экрана с поддержкой мультивыбора
 * @property selectedItems список выбранных позиций экрана
 * @property showDeleteItemsConfirmationDialog если `true`, показывается диалог
 * подтверждения удаления выделенных позиций
 */
data class SelectionState(
    val selectedItems: PersistentMap<UUID, SelectionState2> = persistentMapOf(),
    val showDeleteItemsConfirmationDialog: Boolean = false,
)
