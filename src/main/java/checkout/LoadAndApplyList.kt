package checkout

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update

private suspend fun CheckoutViewModel.loadAndApplyList() {
    // If the lookup fails, the state stays unchanged.
    val cartItem = autocompleteRepository.findItemByName(stateFlow.value.fullName).getOrElse { return }
    state.update {
        it.copy(
            fullNameList = cartItem.toPersistentList(),
            fullNameDropdownVisible = stateFlow.value.fullName.isNotEmpty(),
        )
    }
}
