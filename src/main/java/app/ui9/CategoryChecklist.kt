/*
 * Draws a check box for each parent category, followed by indented check boxes for its
 * subcategories, in one of two layouts. With flowing, a plain Column composes every row at once
 * and puts a divider between groups; otherwise a LazyColumn composes only the rows in view and
 * draws no dividers. A row is checked when selectedCategories contains its category. A tap only
 * reports the category and its new state through onCategoryCheckChange, so the caller must update
 * the set or the box will not change.
 */
package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.categories.CategoryWithSubcategories
import app.theme.Dimens
import categories.Category
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

@Composable
fun CategoryChecklist(
    modifier: Modifier = Modifier,
    flowing: Boolean = false,
    parentCategoryWithSubcategories: ImmutableList<CategoryWithSubcategories>,
    selectedCategories: ImmutableSet<Category>,
    onCategoryCheckChange: (Category, Boolean) -> Unit,
) {
    // The flowing layout has no scrolling of its own, so every group takes its full height.
    if(flowing) {
        Column {
            parentCategoryWithSubcategories.forEach { categoryWithSubcategories ->
                val category = categoryWithSubcategories.category
                // For an empty list nothing is drawn. Otherwise the last group is known up front,
                // so no divider follows it.
                val lastCategory = remember(parentCategoryWithSubcategories) {
                    parentCategoryWithSubcategories.lastOrNull()?.category
                }
                // Keyed on the set, so the check state is recomputed only when a different set
                // arrives. For example, with a set holding A, A is checked, and a new set holding
                // A and B recomputes it.
                val isChecked = remember(selectedCategories) { selectedCategories.contains(category) }
                LabeledCheckbox(
                    label = category.name,
                    checked = isChecked,
                    onCheckedChange = { onCategoryCheckChange(category, it) }
                )
                // Checking a parent does not check its subcategories here; each box reports only
                // its own category.
                categoryWithSubcategories.subcategories.forEach { subcategory ->
                    val isSubcategoryChecked = remember(selectedCategories) {
                        selectedCategories.contains(subcategory)
                    }
                    LabeledCheckbox(
                        modifier = Modifier.padding(start = Dimens.paddingMedium),
                        label = subcategory.name,
                        checked = isSubcategoryChecked,
                        onCheckedChange = { onCategoryCheckChange(subcategory, it) }
                    )
                }
                // Separate groups, but not after the last one
                if (lastCategory != category) {
                    HorizontalDivider()
                }
            }
        }
    } else {
        // One header item per group, then one item per subcategory. The items have no keys, so
        // scroll position and item state follow the index when the list changes.
        LazyColumn(modifier = modifier) {
            parentCategoryWithSubcategories.forEach { categoryWithSubcategories ->
                val category = categoryWithSubcategories.category
                item {
                    // Here contains is read each time the item composes, without remember.
                    LabeledCheckbox(
                        label = category.name,
                        checked = selectedCategories.contains(category),
                        onCheckedChange = { onCategoryCheckChange(category, it) }
                    )
                }
                items(categoryWithSubcategories.subcategories) { subcategory ->
                    LabeledCheckbox(
                        modifier = Modifier.padding(start = Dimens.paddingMedium),
                        label = subcategory.name,
                        checked = selectedCategories.contains(subcategory),
                        onCheckedChange = { onCategoryCheckChange(subcategory, it) }
                    )
                }
            }
        }
    }

}
