/*
 * Shows a white column of parent categories and, only when there are subcategories, a second list
 * of them, each drawn as a CategoryList. A pick in either list reports that level's id and passes
 * null for the other level.
 */
package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.Dimens
import categories.Category
import kotlinx.collections.immutable.ImmutableList
import java.util.UUID

@Composable
fun CategorySelector(
    parentCategories: ImmutableList<Category>,
    subcategories: ImmutableList<Category>,
    selectedParentCategoryId: UUID?,
    selectedSubcategoryId: UUID?,
    onCategorySelected: (parentId: UUID?, subcategoryId: UUID?) -> Unit
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(vertical = Dimens.medium)
) {
    // A parent pick reports (id, null), so choosing parent P calls onCategorySelected(P, null) and
    // lets the caller clear the subcategory.
    CategoryList(
        data = parentCategories,
        selectedCategoryId = selectedParentCategoryId,
        onCategorySelected = { categoryId -> onCategorySelected(categoryId, null) }
    )
    // Subcategory list is only shown when there are subcategories
    if (!subcategories.isEmpty()) {
        // A subcategory pick reports (null, id), leaving the parent to the caller's current state.
        CategoryList(
            modifier = Modifier.padding(top = Dimens.medium),
            data = subcategories,
            selectedCategoryId = selectedSubcategoryId,
            onCategorySelected = { categoryId -> onCategorySelected(null, categoryId) }
        )
    }
}
