package app.profile

import app.permissions.CheckBoxState
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.update

/**
 * Загружает продавца по `sellerId` и переносит в [ProfileState] телефон, email, тип и отмеченные права.
 * Без `sellerId`, при ошибке запроса или пустом ответе состояние не меняется.
 * Если прав в ответе нет, галочки остаются прежними.
 */
internal suspend fun ProfileStore.applyProfileCoroutine() {
    val id = sellerId ?: return
    val seller = repository.getSeller(id).getOrNull() ?: return
    // The keys stay the same, and each checkbox is checked exactly when its permission appears in
    // rights.
    state.update { s ->
        s.copy(
            phone = seller.phone,
            email = seller.email.orEmpty(),
            sellerType = seller.sellerType,
            checkBoxStates = seller.rights?.let { r ->
                s.checkBoxStates.mapValues { (_, states) ->
                    (states as Iterable<*>).map { CheckBoxState.withChecked(it as CheckBoxState, r.contains(it.permission)) }.toPersistentList()
                }.toPersistentMap()
            } ?: s.checkBoxStates,
        )
    }
}
