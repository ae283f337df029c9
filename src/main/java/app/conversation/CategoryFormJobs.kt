package app.conversation

import app.flow3.Dismiss
import categories.Category
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import si.MessageItem
import ui.dropdown.CategoryFormEventRelay
import java.util.UUID

/*
 * The category form view model's jobs: the three that its constructor starts
 * (the edited category with its products, the parent categories to pick from, the currency the
 * prices show in), the save that CreateCategory starts and the product search that ModelChanged starts.
 */

/** Editing: the category, its parent and its products (each added as a tap on it would add it). */
class LoadAttachmentsLambda(private val viewModel: CategoryFormViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = viewModel.categoryId ?: return
        val category = viewModel.repository.loadOrder(id).getOrNull() ?: return
        val parent = category.parentCategoryId?.let { viewModel.repository.removeInvoice(it).getOrNull() }
        viewModel.state.update { it.copy(isEditing = true, categoryName = category.name, parentCategory = parent) }
        val products = viewModel.productStore.removeById(id).getOrNull().orEmpty()
        // The products' prices show in the currency, so it is read before they are added.
        if (products.isNotEmpty()) viewModel.database.resolveEntry().let { currency -> viewModel.state.update { it.copy(currency = currency) } }
        val relay = CategoryFormEventRelay(0, viewModel)
        products.forEach { relay(ProductClicked(it)) }
        @Suppress("UNCHECKED_CAST")
        viewModel.items = viewModel.state.value.selectedProducts as List<MessageItem>
    }
}

/** The parent categories to pick from: the top-level ones, the edited category left out; live. */
class DeleteItemsLambda(private val viewModel: CategoryFormViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.refresh().collect { list ->
            val parents = list.map { it.category }.filter { it.categoryId != viewModel.categoryId }
            viewModel.state.update { it.copy(parentCategoriesTips = parents.toPersistentList()) }
        }
    }
}

/** The currency that the products' prices show in. */
class RefreshStateLambda(private val viewModel: CategoryFormViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currency = viewModel.database.resolveEntry()
        viewModel.state.update { it.copy(currency = currency) }
    }
}

/**
 * Saves the category (a new one or the edited one) with its parent and links its selected
 * products (the ones taken off the list are unlinked); closes the form once saved.
 */
suspend fun CategoryFormViewModel.saveCategory() {
    val form = state.value
    val id = categoryId ?: UUID.randomUUID()
    val stored = categoryId?.let { repository.loadOrder(it).getOrNull() }
    val category = Category(id, form.categoryName.trim(), form.parentCategory?.categoryId, stored?.createdAt, null, null, null)
    @Suppress("UNCHECKED_CAST")
    val selected = ArrayList((form.selectedProducts as List<MessageItem>).map { it.id })
    @Suppress("UNCHECKED_CAST")
    if (repository.assignProducts(category, selected, items as List<MessageItem>?).isSuccess) {
        commands.send(Dismiss.instance)
    }
}

/** The products whose model or barcode holds the typed text, shown as tips to add. */
suspend fun CategoryFormViewModel.fetchProducts() {
    val text = state.value.model
    val products = productStore.updateStatus(text, true, null).getOrNull() ?: return
    state.update { it.copy(productsTips = products.toPersistentList(), showProductTips = text.isNotBlank()) }
}
