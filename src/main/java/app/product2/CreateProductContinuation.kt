package app.product2

import app.error.UiException
import app.flow3.ShowError
import app.flow3.ShowMessage
import app.logging.AppLog
import app.measure.MeasureUnit
import app.mode.ModeResolver
import app.misc.AmplitudeEvent
import app.ui.AppSessionHolder
import app.ui9.StringResources
import app.ui9.toProduct
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.update

private suspend fun MainViewModel.createProduct(mode: Int) {
    if (!isValid()) return
    val currentState = selection.value
    // Ignores a repeated submit while a save is still running.
    if (currentState.isLoading) return
    // Editing needs the loaded product's id, and without it nothing is saved. A new product gets a
    // fresh random id.
    val productId = if (currentState.isEditingMode) {
        currentId ?: return
    } else {
        UUID.randomUUID()
    }
    val newProduct = selection.value.toProduct(productId)
    val oldMovement = lastSnapshot
    if (oldMovement != null) {
        // Nothing changed since the last snapshot, so the form closes without saving.
        if (!hasChanged(newProduct, oldMovement)) {
            submit(SessionAction.OnPopBackStack(productId))
            return
        }
    }

    // Stays set until the reset at the end, which blocks re-entry at the check above.
    state.update { it.copy(isLoading = true) }
    val oldProduct = lastSnapshot
    val catIds = selection.value.selectedCategories
    // An empty baseList is passed as null.
    val result = sessionRepository.reconcileMovement(newProduct, oldProduct, baseList.ifEmpty { null }, catIds)
    result.onSuccess {
        // 0: leave the form; 1: clear the form for the next product
        when (ModeResolver.resolve(mode)) {
            0 -> {
                events.send(SessionAction.OnPopBackStack(productId))
            }

            1 -> {
                // Clears the form for the next product. Selected categories are not reset.
                state.update {
                    it.copy(
                        model = "",
                        modelError = null,
                        modelHint = "",
                        amountError = null,
                        remainder = "",
                        remainderError = "",
                        perStack = null,
                        perStackError = "",
                        perStackHint = null,
                        priceError = "",
                        priceHint = null,
                        oldPrice = "",
                        barcode = "",
                        barcodeChecked = true,
                        isBarcodeValid = true,
                        barcodeHint = null,
                        productAlreadyExistsModel = null,
                        productAlreadyExistsHint = null,
                        measureUnit = MeasureUnit.PIECES,
                        isBarcodeEditable = false
                    )
                }
                commands.send(ShowMessage(StringResources.productFormSuccessfullyCreated))
            }

            else -> Unit
        }
        AppSessionHolder.get()?.let { tracker ->
            AmplitudeEvent.log(tracker, "PRODUCT_ADDED_SUCCESSFULLY")
        }

        // Shadows the UUID with its string form for the log line.
        val productId = productId.toString()
        val productName = newProduct.model
        // The timestamp uses the default locale and time zone.
        val timestamp = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        ).format(Date())
        AppLog.info(
            "Product Created: [ID: $productId, Name: $productName], " +
                "Reason: User created new product or updated existing, Date: $timestamp"
        )
    }
    result.onFailure {
        // Only UiException failures show an error, and other failures show nothing.
        if (it is UiException) commands.send(
            ShowError(
                it.message.toString()
            )
        )
    }
    // Runs after both success and failure, so loading always ends.
    state.update { it.copy(isLoading = false) }
}
