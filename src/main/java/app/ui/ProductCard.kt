package app.ui

import app.support2.ScanButton
import app.screens.SingleChoiceList
import app.ui9.LabeledCheckbox
import kotlinx.collections.immutable.persistentListOf
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import app.categories.CategoryWithSubcategories
import app.components.CallbackWrapper
import app.measure.MeasureUnit
import app.measure.ProductFormState
import app.measure.ProductType
import app.product2.OnCategoryCheckChanged
import app.product2.OnNoArgEvent
import app.product2.ProductEvent
import app.product2.SimpleProductEvents
import app.product.form.EventEmitter
import app.product.form.EventMapper
import app.ui9.CategorySelectionField
import app.ui9.ItemExistsDialog
import app.ui9.StringResources
import app.ui9.text
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import app.dropdown.ExposedDropdownContent
import app.util.FormTextField
import app.ui.components.fractionDigitsOf
import androidx.compose.ui.text.input.KeyboardType
import categories.Category
import coil.compose.AsyncImage
import dev.icerock.moko.resources.compose.stringResource

/**
 * The product form's fields (page 0 of the product screen's pager): the type, the
 * model, the amount (packs, their size and the loose rest for a product in packs), the unit, the
 * prices, the barcode, the discount ban and the photo, then the two save buttons. A taken model or
 * barcode shows "already exists" under its field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showProductCard(state: ProductFormState, onEvent: (ProductEvent) -> Unit) {
    val inPacks = state.productType == ProductType.IN_PACKS
    // The fields' events are built by EventMapper (kinds 0-8) and orders3.EventMapper (kinds 22-29).
    val onMapped = remember(onEvent) { { event: Any -> onEvent(event as ProductEvent) } }
    // A picked image is handed on as its content URI; saving stores it through the app's photos. A
    // taken one is written to a file of the app's own file provider first.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) orders3.EventMapper(onMapped, 24)(uri.toString())
    }
    val context = LocalContext.current
    // Each shot is a file of its own (cameraShotUri), as in the photo buttons.
    var cameraUri by rememberSaveable { mutableStateOf(android.net.Uri.EMPTY) }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken) orders3.EventMapper(onMapped, 24)(cameraUri.toString())
    }
    // A taken model or barcode: the note with the product that has it, once found; its button opens that
    // product in this form ([onOpen]: found again by the barcode, or by the model, EventEmitter kind 9).
    val alreadyExists: @Composable (() -> Unit) -> Unit = { onOpen ->
        state.productAlreadyExistsModel?.let { model ->
            ItemExistsDialog(model, state.productAlreadyExistsPrice, stringResource(StringResources.productFormAlreadyExists), onOpen)
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // By the piece or in packs, side by side (the type's order).
        SingleChoiceList(
            items = persistentListOf(stringResource(StringResources.productFormPiece), stringResource(StringResources.productFormInPacks)),
            selectedIndex = state.productType.ordinal,
            onClick = remember(onMapped) { orders3.EventMapper(onMapped, 27) },
        )
        FormTextField(
            value = state.model, onValueChange = remember(onMapped) { orders3.EventMapper(onMapped, 26) },
            label = stringResource(StringResources.productFormProductName), error = state.modelError,
        )
        if (!state.isProductUniqueByModel) alreadyExists(remember(onMapped) { EventEmitter(9, onMapped) })
        FormTextField(
            value = state.amount, onValueChange = remember(onMapped) { orders3.EventMapper(onMapped, 28) },
            label = stringResource(if (inPacks) StringResources.productFormNumberOfPacks else StringResources.productFormQuantity),
            error = state.amountError, keyboardType = KeyboardType.Decimal, decimalPlaces = fractionDigitsOf(state.unit),
        )
        if (inPacks) {
            val perPack = when (state.unit) {
                MeasureUnit.PIECES -> StringResources.productFormPcsPerPack
                MeasureUnit.KILOGRAMS -> StringResources.productFormKilogramPerPack
                MeasureUnit.LITERS -> StringResources.productFormLiterPerPack
                MeasureUnit.METERS -> StringResources.productFormMeterPerPack
            }
            FormTextField(
                value = state.perStack, onValueChange = EventMapper(6, onMapped),
                label = stringResource(perPack), error = state.perStackError,
            )
            FormTextField(
                value = state.remainder, onValueChange = EventMapper(5, onMapped),
                label = state.unit.pluralLabel.text(), error = state.remainderError,
                keyboardType = KeyboardType.Decimal, decimalPlaces = fractionDigitsOf(state.unit),
            )
        }
        // The unit is picked only for a new product (the view model keeps the menu shut while editing).
        val onUnitsExpanded = remember(onMapped) { EventMapper(4, onMapped) }
        ExposedDropdownMenuBox(expanded = state.showUnitsDropDown, onExpandedChange = onUnitsExpanded) {
            ExposedDropdownContent(
                // The field's click opens the menu (EventEmitter's kind 12: true).
                state.unit, remember(onUnitsExpanded) { EventEmitter(12, onUnitsExpanded) }, false, 0, 0, state.showUnitsDropDown, onUnitsExpanded,
                remember(onMapped) { EventMapper(3, onMapped) },
            )(this)
        }
        FormTextField(
            // While editing, the price field empties on focus and takes the old price back if left empty.
            modifier = Modifier.onFocusChanged(EventMapper(7, onMapped)),
            value = state.price, onValueChange = remember(onMapped) { orders3.EventMapper(onMapped, 29) },
            label = stringResource(StringResources.productFormPrice) + state.currency.symbol.let { if (it.isEmpty()) "" else " ($it)" },
            error = state.priceError,
        )
        if (state.canSeePurchasePrice != false) {
            FormTextField(
                value = state.purchasePrice, onValueChange = EventMapper(0, onMapped),
                label = stringResource(StringResources.productFormPurchasePrice), error = state.purchasePriceError,
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            FormTextField(
                // Leaving the field checks the barcode ([OnBarcodeTextFieldFocusChanged], kind 1).
                modifier = Modifier.weight(1f).onFocusChanged(EventMapper(1, onMapped)),
                value = state.barcode, onValueChange = EventMapper(2, onMapped),
                label = stringResource(StringResources.productFormBarcode),
            )
            // With barcodes on in the settings, the scanner fills the field.
            if (state.barcodesEnabled) {
                // The scan action's event through EventEmitter (kind 0).
                ScanButton(onClick = remember(onMapped) { EventEmitter(0, onMapped) })
            }
        }
        if (!state.isProductUniqueByBarcode) alreadyExists { onEvent(SimpleProductEvents.fourth) }
        // The chosen categories as chips in the field, which opens the drop-down: the categories found by its
        // search field, each checked or not, or "Category not found" when it finds none (the field's `noCategoryFound`).
        // A chip's tap takes it off.
        @Suppress("UNCHECKED_CAST")
        CategorySelectionField(
            expanded = state.showCategoriesDropDown,
            text = state.categorySearchQuery.orEmpty(),
            onValueChange = EventMapper(8, onMapped),
            parentCategoryWithSubcategories = state.parentCategoryWithSubcategories as ImmutableList<CategoryWithSubcategories>,
            selectedCategories = state.selectedCategories as ImmutableSet<Category>,
            enabled = true,
            noCategoryFound = state.parentCategoryWithSubcategories.isEmpty(),
            onDisabledTextFieldClicked = {},
            onCategoryDropDownExpandChanged = CallbackWrapper(LocalFocusManager.current, onMapped),
            onRemoveSelectedCategoryClicked = remember(onMapped) { orders3.EventMapper(onMapped, 22) },
            onCategoryCheckChange = { category, checked -> onEvent(OnCategoryCheckChanged(category, checked)) },
        )
        LabeledCheckbox(label = stringResource(StringResources.productFormProhibitDiscount), checked = state.isDiscountProhibited,
            onCheckedChange = remember(onMapped) { orders3.EventMapper(onMapped, 23) })
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            state.photoUri?.let { AsyncImage(model = it, contentDescription = null, modifier = Modifier.size(64.dp).clickable { orders3.EventMapper(onMapped, 25)(it) }) }
            if (state.photoUri != null) OutlinedButton(onClick = { onEvent(OnNoArgEvent.instance) }) { Text(stringResource(StringResources.delete)) }
            OutlinedButton(onClick = { photoPicker.launch("image/*") }) {
                Text(stringResource(StringResources.photoPickerGallery))
            }
            OutlinedButton(onClick = {
                cameraUri = app.ui9.cameraShotUri(context, context.filesDir)
                camera.launch(cameraUri)
            }) {
                Text(stringResource(StringResources.photoPickerCamera))
            }
        }
        // A seller without the right to edit products can't save a stored one.
        // Save and exit through EventEmitter (kind 1).
        Button(onClick = remember(onMapped) { EventEmitter(1, onMapped) }, enabled = !state.isLoading && state.canEditProduct != false, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(StringResources.productFormSaveAndExit))
        }
        // Adding more is offered only for a new product.
        if (!state.isEditingMode) {
            OutlinedButton(onClick = { onEvent(SimpleProductEvents.ninth) }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(StringResources.productFormSaveAndAddMore))
            }
        }
    }
}
