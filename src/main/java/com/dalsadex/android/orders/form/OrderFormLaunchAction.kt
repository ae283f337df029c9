/*
 * Scrolls a lazy list to its end from a plain callback by launching the suspending scroll in the
 * given scope.
 */
package com.dalsadex.android.orders.form

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState

internal class OrderFormLaunchAction(
    private val scope: CoroutineScope,
    private val scope1: LazyListState,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            // The index is the item count from the latest layout, which is one past the last item.
            scope1.scrollToItem(scope1.layoutInfo.totalItemsCount)
        }
    }
}
