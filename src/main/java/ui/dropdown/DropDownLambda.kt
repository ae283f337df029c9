package ui.dropdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.conversation.CategoryFormState
import app.dimens.Dimensions
import app.form.FormListContent
import app.resources.Strings
import app.resources.ThemeColors
import app.theme.resolveColor
import app.util.DropDown
import app.util.FormTextField
import app.util.ProductCard
import app.util.localizedString
import app.widgets.DropDownItem
import kotlin.jvm.internal.Lambda

/**
 * One class supplies four kinds of content, chosen by kind. The three parameters are read only
 * when kind is outside 0..2.
 */
class DropDownLambda(
    private val menuState: CategoryFormState,
    private val onSelect: (Any?) -> Unit,
    private val index: Int,
    private val kind: Int,
) : Lambda<Unit>(3),
    (Any?, Any?, Any?) -> Unit {

    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // 0 lists parent category tips and 1 lists selected product cards. 2 builds the category
        // form, and any other value builds the scrollable list. That list casts p1 to
        // PaddingValues, so a null or any other type throws there.
        when (kind) {
            0 -> CategoryItems()
            1 -> ProductItems()
            2 -> Column(modifier = Modifier.padding(horizontal = Dimensions.contentPadding)) {
                Text(
                    text = localizedString(Strings.categoryTitle),
                    color = resolveColor(ThemeColors.secondaryText),
                    style = MaterialTheme.typography.titleMedium,
                )
                FormTextField(
                    modifier = Modifier.padding(top = Dimensions.contentPadding),
                    value = menuState.name,
                    onValueChange = remember(onSelect) { FormEventLambda(onSelect, 12) },
                    label = localizedString(Strings.nameLabel),
                    error = menuState.nameError,
                    singleLine = false,
                )
                // The parent list only opens when there is something to pick.
                DropDown(
                    modifier = Modifier.padding(top = Dimensions.contentPadding),
                    expanded = menuState.parentDropDownExpanded && menuState.parentCategoriesTips.isNotEmpty(),
                    label = localizedString(Strings.parentCategoryLabel),
                    value = menuState.selectedParent?.name ?: "",
                    onExpandedChange = remember(onSelect) { FormEventLambda(onSelect, 13) },
                    trailingIcon = DropDownIconLambda(menuState, onSelect, index, 1),
                    content = DropDownLambda(menuState, onSelect, index, 0),
                )
                Text(
                    text = localizedString(Strings.productsTitle),
                    modifier = Modifier.padding(top = Dimensions.contentPadding),
                    color = resolveColor(ThemeColors.secondaryText),
                    style = MaterialTheme.typography.titleMedium,
                )
                // Unlike the parent list, this opens on its flag alone, even when no products are
                // selected.
                DropDown(
                    modifier = Modifier.padding(vertical = Dimensions.contentPadding),
                    expanded = menuState.productDropDownExpanded,
                    label = localizedString(Strings.productSearchLabel),
                    value = menuState.productQuery,
                    onExpandedChange = remember(onSelect) { FormEventLambda(onSelect, 14) },
                    onValueChange = remember(onSelect) { FormEventLambda(onSelect, 15) },
                    readOnly = false,
                    content = DropDownLambda(menuState, onSelect, index, 1),
                )
            }
            else -> LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(p1 as PaddingValues)
                    .padding(top = Dimensions.contentPadding),
                content = FormListContent(menuState, onSelect, index, 5),
            )
        }
    }

    @Composable
    private fun CategoryItems() {
        // An empty list renders no items. The parent dropdown never opens in that case.
        for (category in menuState.parentCategoriesTips) {
            DropDownItem(
                text = { Text(text = category.name) },
                onClick = remember(onSelect, category) { { onSelect(category) } },
            )
        }
    }

    @Composable
    private fun ProductItems() {
        for (product in menuState.selectedProducts) {
            // Remembered per loop position and keyed only on onSelect, so every card gets its own
            // instance reporting the same event.
            val onChange = remember(onSelect) { FormEventLambda(onSelect, 16) }
            // Also keyed on product, so a card whose product changes gets a handler that passes
            // the new one.
            val onClick = remember(onSelect, product) { { onSelect(product) } }
            ProductCard(
                name = product.model,
                price = product.price,
                photo = product.photo,
                currency = menuState.currency,
                onChange = onChange,
                onClick = onClick,
            )
        }
    }
}
