/*
 * Shows a row of all products, the parent category and, when one is chosen, the subcategory,
 * separated by slashes. The parent's colour, weight and click depend on whether a subcategory is
 * set.
 */
package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme.Dimens
import app.ui9.AppColors
import app.ui9.StringResources
import categories.Category
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * Breadcrumb row: all products / parent category / optional subcategory.
 */
@Composable
fun CategoryBreadcrumb(
    parentCategory: Category,
    category: Category?,
    onAllProductsClicked: () -> Unit,
    onSubcategorySelected: (Category) -> Unit,
) {
    Row(modifier = Modifier.padding(bottom = Dimens.small), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(StringResources.productsAllProducts), Modifier.clickable(onClick = onAllProductsClicked),
            fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge,
        )
        Text(" / ")
        // The click is rebuilt when either the category or the callback changes.
        val onParentClick = remember(category, onSubcategorySelected) { { category?.let(onSubcategorySelected); Unit } }
        // Light, subtle text marks the parent as the current level when no subcategory is set, and
        // bold accent text marks it as a way back.
        Text(
            parentCategory.name, Modifier.clickable(onClick = onParentClick),
            color = colorResource(if (category == null) AppColors.subtle else AppColors.accent),
            fontWeight = if (category == null) FontWeight.Light else FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The subcategory's name is plain text with no click.
        if (category != null) {
            Text(" / ")
            Text(category.name, color = colorResource(AppColors.subtle), style = MaterialTheme.typography.bodyLarge)
        }
    }
}
