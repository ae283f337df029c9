package app.product3

suspend fun ProductViewModel.updateAmount() {
    // Text that isn't a number, such as "abc", skips the update; "12.5" gives 12.5.
    val percentage = state.value.markup.toDoubleOrNull() ?: return
    productsRepository.applyDiscount(
        action = state.value.priceAdjustment,
        percentage,
        state.value.rateType
    ).onSuccess { toggleDetailsExpanded() }
}
