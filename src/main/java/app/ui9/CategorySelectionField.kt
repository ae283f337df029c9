/*
 * Builds a category picker: an outlined field that shows the chosen categories as removable chips,
 * with a drop-down below it holding DropdownMenuContent, which is fed the text, the hint flag and
 * the checklist data. Whether the drop-down is open comes only from expanded, which the caller
 * owns. This code asks for changes through onCategoryDropDownExpandChanged and never flips the
 * flag itself. Removing a chip, checking a box and typing each go out through their own callback,
 * so the caller must feed back the new selectedCategories and text for the screen to change. While
 * disabled, the field cannot open the list.
 */
package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.categories.CategoryWithSubcategories
import app.components.DropdownMenuShape
import app.dropdown.DropdownMenuContent
import app.product.form.EventEmitter
import app.theme.Dimens
import categories.Category
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

@Composable
fun CategorySelectionField(
    expanded: Boolean,
    text: String,
    onValueChange: (String) -> Unit,
    parentCategoryWithSubcategories: ImmutableList<CategoryWithSubcategories>,
    selectedCategories: ImmutableSet<Category>,
    enabled: Boolean,
    noCategoryFound: Boolean,
    onDisabledTextFieldClicked: () -> Unit,
    onCategoryDropDownExpandChanged: (Boolean) -> Unit,
    onRemoveSelectedCategoryClicked: (Category) -> Unit,
    onCategoryCheckChange: (Category, Boolean) -> Unit,
) {
    // The field's tap opens the drop-down and its dismissal closes it: app.product.form.EventEmitter's kinds 12 (true)
    // and 13 (false).
    @Suppress("UNCHECKED_CAST") val expandChanged = onCategoryDropDownExpandChanged as (Any) -> Unit
    // Both emitters are remembered keyed on the callback, so they are rebuilt only when a new
    // callback instance arrives; a lambda recreated on every recomposition rebuilds them each
    // time. Because of the unchecked cast above, the value they pass must be a Boolean, or the
    // callback fails when invoked.
    val open = remember(onCategoryDropDownExpandChanged) { EventEmitter(12, expandChanged) }
    val close = remember(onCategoryDropDownExpandChanged) { EventEmitter(13, expandChanged) }
    // While disabled, taps on the field are reported through onDisabledTextFieldClicked
    Box(
        modifier = (if (enabled) Modifier else Modifier.clickableWithoutIndication(onDisabledTextFieldClicked))
            .padding(top = Dimens.paddingSmall)
    ) {
        // Tapping the field, while enabled, requests that the category dropdown open.
        CategoriesField(
            modifier = Modifier
                .fillMaxWidth()
                .height(TextFieldDefaults.MinHeight)
                .then(if (enabled) Modifier.clickableWithoutIndication(open) else Modifier),
            content = {
                SelectedCategoriesChips(
                    selectedCategories = selectedCategories,
                    expanded = expanded,
                    onRemoveClicked = onRemoveSelectedCategoryClicked,
                )
            },
        )
        // Height is capped at 300 dp, and imePadding keeps the list clear of the keyboard. A
        // focusable popup lets the search field inside receive text input.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = close,
            modifier = Modifier
                .background(Color.White, DropdownMenuShape)
                .heightIn(max = 300.dp)
                .imePadding(),
            properties = PopupProperties(focusable = true),
        ) {
            // The current text goes in as label and each change comes back through content;
            // showHint is on when noCategoryFound is set.
            DropdownMenuContent(
                label = text,
                content = onValueChange,
                showHint = noCategoryFound,
                parentCategoryWithSubcategories = parentCategoryWithSubcategories,
                selectedCategories = selectedCategories,
                onCategoryCheckChange = onCategoryCheckChange,
            )
        }
    }
}

/** The outlined box of the categories' field, around [content] (the chips). */
@Composable
fun CategoriesField(modifier: Modifier = Modifier, content: @Composable () -> Unit) = Box(
    modifier = modifier
        .border(1.dp, colorResource(AppColors.outline), MaterialTheme.shapes.extraSmall)
        .padding(horizontal = Dimens.medium),
    contentAlignment = Alignment.CenterStart,
) { content() }

/**
 * The chosen categories, each a chip whose tap takes it off; with none, the field's label. The arrow at the end
 * points up while the list is [expanded].
 */
@Composable
fun SelectedCategoriesChips(
    selectedCategories: ImmutableSet<Category>,
    expanded: Boolean,
    onRemoveClicked: (Category) -> Unit,
) = Row(verticalAlignment = Alignment.CenterVertically) {
    // Weight 1f gives the scrolling chip row all the width left after the arrow icon, so the arrow
    // stays at the end however many chips there are, and extra chips scroll sideways.
    Row(
        modifier = Modifier.weight(1f).horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(Dimens.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When no category is chosen, the specify-category prompt in the secondary text colour
        // stands in for the chips.
        if (selectedCategories.isEmpty()) {
            Text(stringResource(StringResources.productFormSpecifyCategory), color = colorResource(AppColors.secondaryText))
        }
        // Every chip is drawn as selected, and its tap reports that category for removal; the
        // caller must then drop it from the set.
        selectedCategories.forEach { category ->
            InputChip(
                selected = true, onClick = { onRemoveClicked(category) },
                label = { Text(category.name) }, trailingIcon = { Icon(Icons.Default.Close, contentDescription = null) },
            )
        }
    }
    // The arrow only follows expanded and has no click of its own, so a tap on it falls through to
    // the field's click.
    Icon(if (expanded) Icons.Default.ArrowDropUp else Icons.Default.ArrowDropDown, contentDescription = null)
}
