/*
 * Draws the category form screen. kind chooses which part one instance draws, and the parts nest
 * by creating new instances with other kinds. The outer scrolling list (any kind other than 0–2)
 * holds the form (kind 2) and then one SelectedProduct row per linked product. The form's two
 * DropDowns fill their menus with parent-category tips (kind 0) and product tips (kind 1). All
 * state is read from menuState, and every user action goes to onSelect, either as an event object
 * or through EventMapper with a numeric code.
 */
package ui.dropdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.conversation.CategoryFormState
import app.conversation.ParentCategorySelected
import app.conversation.ProductClicked
import app.conversation.ProductPhotoClicked
import app.flow6.formatNumber
import app.theme.Dimens as Dimensions
import app.ui9.AppColors
import app.ui9.StringResources as Strings
import app.util.DropDown
import app.util.FormTextField
import app.util.PhotoThumbnail
import categories.Category
import dev.icerock.moko.resources.compose.colorResource as resolveColor
import dev.icerock.moko.resources.compose.stringResource as localizedString
import orders3.EventMapper
import products.form.Product
import si.MessageItem

/**
 * menuState is only read here, and index is only handed on to CategoryFormContent and to the
 * nested instances.
 */
class DropDownLambda(
    private val menuState: CategoryFormState,
    private val onSelect: (Any?) -> Unit,
    private val index: Int,
    private val kind: Int,
) {

    /**
     * p1 must be PaddingValues for the list kind, because a null or other value fails the cast; p2
     * and p3 are never read, and nested calls pass null for all three, which works only because
     * kinds 0–2 ignore p1.
     */
    @Composable
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Kinds 0 and 1 draw only menu items, meant for a DropDown's content. Kind 2 is the form.
        // Any other kind is the list, whose first lazy item is the form, followed by
        // selectedProducts cast to List<MessageItem>.
        when (kind) {
            0 -> CategoryItems()
            1 -> ProductItems()
            // Horizontal padding is applied once here, so the fields inside only add top spacing
            // between each other.
            2 -> Column(modifier = Modifier.padding(horizontal = Dimensions.contentPadding)) {
                Text(
                    text = localizedString(Strings.categoryFormName),
                    color = resolveColor(AppColors.secondaryText),
                    style = MaterialTheme.typography.titleMedium,
                )
                // remember keyed on onSelect keeps one EventMapper (code 12) across recompositions
                // until the callback changes, so text edits reach onSelect without a new listener
                // each frame.
                FormTextField(
                    modifier = Modifier.padding(top = Dimensions.contentPadding),
                    value = menuState.categoryName,
                    onValueChange = remember(onSelect) { EventMapper(onSelect, 12) },
                    label = localizedString(Strings.categoryFormName),
                    error = menuState.categoryNameError,
                    singleLine = false,
                )
                // The parent list only opens when there is something to pick.
                DropDown(
                    modifier = Modifier.padding(top = Dimensions.contentPadding),
                    expanded = menuState.showParentCategoryDropDown && menuState.parentCategoriesTips.isNotEmpty(),
                    label = localizedString(Strings.categoryFormParentCategory),
                    value = menuState.parentCategory?.name ?: "",
                    onExpandedChange = remember(onSelect) { EventMapper(onSelect, 13) },
                    trailingIcon = { CategoryFormContent(menuState, onSelect, index, 1).Content() },
                    content = { DropDownLambda(menuState, onSelect, index, 0)(null, null, null) },
                )
                Text(
                    text = localizedString(Strings.categoryFormLinkProducts),
                    modifier = Modifier.padding(top = Dimensions.contentPadding),
                    color = resolveColor(AppColors.secondaryText),
                    style = MaterialTheme.typography.titleMedium,
                )
                // The search field is editable and only opens when showProductTips is set and at
                // least one tip exists. Expansion changes use code 14 and typed text uses code 15,
                // both remembered on onSelect.
                DropDown(
                    modifier = Modifier.padding(vertical = Dimensions.contentPadding),
                    expanded = menuState.showProductTips && menuState.productsTips.isNotEmpty(),
                    label = localizedString(Strings.search),
                    value = menuState.model,
                    onExpandedChange = remember(onSelect) { EventMapper(onSelect, 14) },
                    onValueChange = remember(onSelect) { EventMapper(onSelect, 15) },
                    readOnly = false,
                    content = { DropDownLambda(menuState, onSelect, index, 1)(null, null, null) },
                )
            }
            else -> LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(p1 as PaddingValues)
                    .padding(top = Dimensions.contentPadding),
                content = {
                    item { DropDownLambda(menuState, onSelect, index, 2)(null, null, null) }
                    items(menuState.selectedProducts as List<MessageItem>) { SelectedProduct(it, onSelect) }
                },
            )
        }
    }

    @Composable
    private fun CategoryItems() {
        // Each click lambda is remembered per onSelect and category, and a tap emits
        // ParentCategorySelected carrying the whole category.
        for (category in menuState.parentCategoriesTips as List<Category>) {
            DropdownMenuItem(
                text = { Text(text = category.name) },
                onClick = remember(onSelect, category) { { onSelect(ParentCategorySelected(category)) } },
            )
        }
    }

    @Composable
    private fun ProductItems() {
        // The product search's tips; a tap adds the product to the category (a menu item with the model
        // and the price).
        for (product in menuState.productsTips as List<Product>) {
            val onClick = remember(onSelect, product) { { onSelect(ProductClicked(product)) } }
            // The label is the model, two spaces, the price through formatNumber with 2, then one
            // space and the currency symbol.
            DropdownMenuItem(
                text = { Text(text = "${product.model}  ${formatNumber(product.price, 2)} ${menuState.currency.symbol}") },
                onClick = onClick,
            )
        }
    }
}

/** A product linked to the category: its photo (a tap opens it), model, amount and price, with a button that takes it off. */
@Composable
private fun SelectedProduct(item: MessageItem, onSelect: (Any?) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimensions.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tap reports ProductPhotoClicked with whatever PhotoThumbnail passes to its callback.
        PhotoThumbnail(item.photo) { onSelect(ProductPhotoClicked(it)) }
        // weight(1f) gives the text column the width left between the thumbnail and the close
        // button.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.model, style = MaterialTheme.typography.bodyLarge)
            // Amount and price are shown as they are, so amount 2 and price 9.5 give "2 · 9.5".
            Text(text = "${item.amount} · ${item.price}", style = MaterialTheme.typography.bodySmall)
        }
        // ClickAction with kind 0 emits RemoveProductClicked(item.id), remembered per onSelect and
        // item.
        IconButton(onClick = remember(onSelect, item) { ClickAction(onSelect, item, 0) }) {
            Icon(Icons.Default.Close, contentDescription = localizedString(Strings.remove))
        }
    }
}
