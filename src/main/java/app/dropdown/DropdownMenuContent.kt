/*
 * Draws the body of a category dropdown: a padded search field bound to label and content, then
 * either a centred not-found hint or the category checklist. The caller's showHint flag picks
 * between the hint and the checklist.
 */
package app.dropdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.categories.CategoryWithSubcategories
import categories.Category
import app.theme.Dimens
import app.ui9.CategoryChecklist
import dev.icerock.moko.resources.compose.stringResource
import app.util.showTextField
import app.ui9.StringResources
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

/**
 * label is the field's current text and content receives each edit. Checkbox toggles reach
 * onCategoryCheckChange with the category and its new checked state.
 */
@Composable
fun ColumnScope.DropdownMenuContent(
    label: String,
    content: (String) -> Unit,
    showHint: Boolean,
    parentCategoryWithSubcategories: ImmutableList<CategoryWithSubcategories>,
    selectedCategories: ImmutableSet<Category>,
    onCategoryCheckChange: (Category, Boolean) -> Unit,
) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The same horizontal and vertical spacing pads both the search field here and the
            // hint below.
            val n = Modifier.padding(horizontal = Dimens.horizontalSpacing, vertical = Dimens.verticalSpacing)
            // Localised search text, passed as the field's fourth argument.
            val s = stringResource(StringResources.search)
            showTextField(
                n,
                label,
                content,
                s,
            )
            // Exactly one of the hint and the checklist is composed. While showHint is true the
            // checklist is absent, so no check changes can arrive.
            if (showHint) {
                val hint: CharSequence = stringResource(StringResources.productFormCategoryNotFound)
                Text(
                    text = hint.toString(),
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(
                        horizontal = Dimens.horizontalSpacing, vertical = Dimens.verticalSpacing
                    ),
                    style = MaterialTheme.typography.bodyLarge
                )
            } else {
                // flowing is fixed to true, and the parent list and selected set pass through
                // unchanged.
                CategoryChecklist(
                    flowing = true, parentCategoryWithSubcategories = parentCategoryWithSubcategories,
                    selectedCategories = selectedCategories, onCategoryCheckChange = onCategoryCheckChange,
                )
            }
        }
}
