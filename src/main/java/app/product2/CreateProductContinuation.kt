/*
 * Saves the product form through sessionRepository.updateProduct, reusing sessionId when editing
 * and generating a random UUID otherwise. It returns without saving when submitIfValid fails, a
 * save is already loading, or the new product shows no change against lastSnapshot; in that last
 * case it pops back instead. While the repository call runs, isLoading is true. On success, mode 0
 * leaves the screen, mode 1 clears the entry fields and shows a success message, and any mode logs
 * the save. A UiException failure is shown as an error message.
 */
package app.product2

import app.error.UiException
import app.flow3.ShowError
import app.flow3.ShowMessage
import app.measure.MeasureUnit
import app.measure.copy
import app.ui9.StringResources
import app.ui9.toProduct
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.createProduct(mode: Int) {
    if (!submitIfValid()) return
    val currentState = stateFlow.value
    if (currentState.isLoading) return
    val productId = if (currentState.isEditingMode) {
        // In editing mode without a sessionId the save is abandoned rather than given a fresh id.
        sessionId ?: return
    } else {
        UUID.randomUUID()
    }
    val newProduct = stateFlow.value.toProduct(productId)
    val oldMovement = lastSnapshot
    // With no snapshot there is nothing to compare against, so the save goes ahead.
    if (oldMovement != null) {
        if (!hasChanged(newProduct, oldMovement)) {
            submit(OnPopBackStack(productId))
            return
        }
    }

    state.update { it.copy(isLoading = true) }
    val oldProduct = lastSnapshot
    @Suppress("UNCHECKED_CAST")
    val catIds = stateFlow.value.selectedCategories as kotlinx.collections.immutable.ImmutableSet<categories.Category>
    // An empty baseList is passed as null.
    val result = sessionRepository.updateProduct(newProduct, oldProduct, baseList.ifEmpty { null }, catIds)
    result.onSuccess {
        // 0: leave the form; 1: clear the form for the next product
        when (mode) {
            0 -> {
                events.send(OnPopBackStack(productId))
            }

            1 -> {
                state.update {
                    it.copy(
                        model = "",
                        modelError = null,
                        amount = "",
                        amountError = null,
                        remainder = "",
                        remainderError = null,
                        perStack = "",
                        perStackError = null,
                        price = "",
                        priceError = null,
                        purchasePrice = "",
                        oldPrice = "",
                        barcode = "",
                        isProductUniqueByBarcode = true,
                        isProductUniqueByModel = true,
                        productAlreadyExistsModel = null,
                        productAlreadyExistsPrice = null,
                        photoUri = null,
                        unit = MeasureUnit.PIECES,
                        showUnitsDropDown = false
                    )
                }
                commands.send(ShowMessage(StringResources.productFormSuccessfullyCreated))
            }

            else -> Unit
        }
        // Shadows the UUID with its string form for the log line only.
        val productId = productId.toString()
        val productName = newProduct.model
        val timestamp = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        ).format(Date())
        Timber.i(
            "Product Created: [ID: $productId, Name: $productName], " +
                "Reason: User created new product or updated existing, Date: $timestamp"
        )
    }
    // Failures that are not UiException reach no message; either way isLoading is reset below.
    result.onFailure {
        if (it is UiException) commands.send(
            ShowError(
                it.message.toString()
            )
        )
    }
    state.update { it.copy(isLoading = false) }
}
