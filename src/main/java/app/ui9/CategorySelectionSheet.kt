/*
 * Shows a full-height bottom sheet where categories are checked or unchecked before a move. The
 * sheet wrapper only configures ModalBottomSheet and forwards every callback to the content. The
 * content turns the flat category list into parent groups and the selected ids into Category
 * objects, then hands both to CategoryChecklist. Check changes, creating a category and the move
 * go back out through callbacks, and no state is kept here beyond remembered derivations.
 */
package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.categories.CategoryWithSubcategories
import app.theme.Dimens
import buttons.PrimaryButton
import categories.Category
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import java.util.UUID

/**
 * skipPartiallyExpanded = true opens the sheet straight at full height, so the weighted checklist
 * gets whatever the title and buttons leave. Dismissal only reports through onDismissRequest, and
 * the sheet stays shown while the caller keeps composing it.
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
 * Kind 4 of the switch `app/ui2/MenuLambda` (out): the sheet's body. Its title, the categories with their check
 * boxes (a subcategory set in under its parent) taking the height left over, the button to a new category, centred
 * in the accent colour, and Move, which adds the selection to the checked categories.
 */
@Composable
fun CategorySelectionContent(
    parentCategoryWithSubcategories: ImmutableList<Category>,
    selectedCategories: ImmutableSet<UUID>,
    onCategoryCheckChange: (Category, Boolean) -> Unit,
    onCreateNewCategoryClicked: () -> Unit,
    onMoveToCategoriesClicked: () -> Unit,
) = Column(modifier = Modifier.padding(horizontal = Dimens.sectionPadding).padding(bottom = Dimens.itemSpacing)) {
    Text(
        text = stringResource(StringResources.productsAddToCategory),
        modifier = Modifier.padding(bottom = Dimens.sheetPadding),
        style = MaterialTheme.typography.bodyLarge
    )
    // The checklist takes the build's groups and categories: each parent with its subcategories, the checked ones by id.
    val groups = remember(parentCategoryWithSubcategories) {
        // Only categories with a null parentCategoryId become groups, each holding its direct
        // children in list order; for example [A, B under A, C] gives A with [B] and C with []. A
        // category whose parent is not a top-level entry of this list ends up in no group.
        parentCategoryWithSubcategories.filter { it.parentCategoryId == null }.map { parent ->
            CategoryWithSubcategories(parent, parentCategoryWithSubcategories.filter { it.parentCategoryId == parent.categoryId })
        }.toImmutableList()
    }
    // The ids are mapped back to the Category objects in the list, so an id with no matching
    // category drops out. The value is keyed on both inputs, so a new list or a new selection
    // recomputes it.
    val selected = remember(parentCategoryWithSubcategories, selectedCategories) {
        parentCategoryWithSubcategories.filter { it.categoryId in selectedCategories }.toImmutableSet()
    }
    // The checklist gets the grouped form, while each check change reports the single Category and
    // its new state straight to the caller.
    CategoryChecklist(Modifier.weight(1f), parentCategoryWithSubcategories = groups, selectedCategories = selected,
        onCategoryCheckChange = onCategoryCheckChange)
    TextButton(
        onClick = onCreateNewCategoryClicked,
        modifier = Modifier.padding(top = Dimens.itemSpacing).align(Alignment.CenterHorizontally),
        colors = ButtonDefaults.textButtonColors(contentColor = colorResource(ColorResources.accent))
    ) { Text(text = stringResource(StringResources.productsCreateNewCategory)) }
    // The move callback carries no data, so the caller must already know the checked set from
    // earlier onCategoryCheckChange calls.
    PrimaryButton(Modifier.padding(top = Dimens.itemSpacing), stringResource(StringResources.productsMove), onClick = onMoveToCategoriesClicked)
}
