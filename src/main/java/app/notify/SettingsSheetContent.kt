/*
 * Keeps a fixed set of values and callbacks from construction and, when invoked during
 * composition, hands every one of them unchanged to SettingsSheet, so the only logic is the order
 * in which they are passed.
 */
package app.notify

import androidx.compose.runtime.Composable
import app.listing.SelectionState
import app.ui9.SettingsSheet
import categories.Category
import products.form.ProductSortOrder
import r00.b_2
import settings.SettingsConfig
import x0.b0_2

/**
 * Nothing is derived or stored apart from the constructor, so showing different values needs a new
 * instance.
 */
class SettingsSheetContent(
    private val searchState: Category,
    private val results: b_2,
    private val filterState: Category,
    private val showHistory: Boolean?,
    private val showFavorites: Boolean?,
    private val showRecent: Boolean?,
    private val sortOrder: ProductSortOrder,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val scope: b0_2,
    private val theme: SelectionState,
    private val expanded: Boolean,
    private val config: SettingsConfig,
    private val onDismiss: () -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val onRefresh: () -> Unit,
    private val onItemClick: (Any?) -> Unit,
    private val onQueryChange: (Any?) -> Unit,
    private val onSortChange: (Any?) -> Unit,
    private val onFilterChange: (Any?) -> Unit,
    private val onToggle: (Any?) -> Unit,
    private val onEdit: (Any?) -> Unit,
    private val onClose: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position in constructor order, so reordering them could swap the three
        // Boolean? flags, the two Category values or the callbacks with no compile error.
        SettingsSheet(
            searchState,
            results,
            filterState,
            showHistory,
            showFavorites,
            showRecent,
            sortOrder,
            enabled,
            loading,
            scope,
            theme,
            expanded,
            config,
            onDismiss,
            onSelect,
            onRefresh,
            onItemClick,
            onQueryChange,
            onSortChange,
            onFilterChange,
            onToggle,
            onEdit,
            onClose
        )
    }
}
