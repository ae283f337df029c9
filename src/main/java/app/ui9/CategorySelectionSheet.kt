package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.categories.CategoryWithSubcategories
import app.theme.Dimens
import categories.Category
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import java.util.UUID

/**
 * skipPartiallyExpanded makes the sheet open fully, with no half-expanded stop.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategorySelectionSheet(
    parentCategoryWithSubcategories: ImmutableList<Category>,
    selectedCategories: ImmutableSet<UUID>,
    onDismissRequest: () -> Unit,
    onCreateNewCategoryClicked: () -> Unit,
    onCategoryCheckChange: (Category, Boolean) -> Unit,
    onMoveToCategoriesClicked: () -> Unit,
) = ModalBottomSheet(
    onDismissRequest = onDismissRequest,
    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    containerColor = Color.White,
    content = {
        CategorySelectionContent(
            parentCategoryWithSubcategories = parentCategoryWithSubcategories,
            selectedCategories = selectedCategories,
            onCategoryCheckChange = onCategoryCheckChange,
            onCreateNewCategoryClicked = onCreateNewCategoryClicked,
            onMoveToCategoriesClicked = onMoveToCategoriesClicked,
        )
    }
)

/**
 * The sheet's title, the categories with their check boxes (a subcategory set in under its
 * parent), the button to a new category and the one that adds the selection to the checked ones.
 */
@Composable
fun CategorySelectionContent(
    parentCategoryWithSubcategories: ImmutableList<Category>,
    selectedCategories: ImmutableSet<UUID>,
    onCategoryCheckChange: (Category, Boolean) -> Unit,
    onCreateNewCategoryClicked: () -> Unit,
    onMoveToCategoriesClicked: () -> Unit,
) = Column(modifier = Modifier.padding(horizontal = Dimens.sheetPadding)) {
    Text(text = stringResource(StringResources.productsAddToCategory), style = MaterialTheme.typography.titleMedium)
    // The categories as the product form's checklist draws them: each parent with its subcategories set in under it.
    val groups = remember(parentCategoryWithSubcategories) {
        parentCategoryWithSubcategories.filter { it.parentCategoryId == null }.map { parent ->
            CategoryWithSubcategories(parent, parentCategoryWithSubcategories.filter { it.parentCategoryId == parent.categoryId })
        }.toImmutableList()
    }
    val selected = remember(parentCategoryWithSubcategories, selectedCategories) {
        parentCategoryWithSubcategories.filter { it.categoryId in selectedCategories }.toImmutableSet()
    }
    CategoryChecklist(
        modifier = Modifier.weight(1f, fill = false),
        parentCategoryWithSubcategories = groups,
        selectedCategories = selected,
        onCategoryCheckChange = onCategoryCheckChange,
    )
    TextButton(onClick = onCreateNewCategoryClicked) { Text(text = stringResource(StringResources.productsCreateNewCategory)) }
    Button(onClick = onMoveToCategoriesClicked, modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.bottomPadding)) {
        Text(text = stringResource(StringResources.save))
    }
}
