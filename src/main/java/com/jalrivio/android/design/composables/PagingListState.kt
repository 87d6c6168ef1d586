/*
 * Adds paging to a LazyListState. A derived boolean becomes true when the last visible item is
 * within the prefetch distance of the end and scrolling has stopped. A coroutine collects that
 * boolean and calls the latest callback each time it turns from false to true. The same state is
 * returned so calls can be chained.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter

@Composable
fun LazyListState.withPaging(
    prefetchDistance: Int = 1,
    onLoadNextPage: () -> Unit
): LazyListState {
    // Distances of zero or less become 1, so 0 behaves like 1.
    val safePrefetchDistance = prefetchDistance.coerceAtLeast(1)
    // Callers are notified only when the computed boolean changes, not on every layout pass.
    val shouldLoadNextPage = remember(this) {
        derivedStateOf { isNearEnd(this, safePrefetchDistance) }
    }

    // Holds the newest callback so the running effect calls it without restarting.
    val currentOnLoadNextPage = rememberUpdatedState(onLoadNextPage)
    LaunchedEffect(shouldLoadNextPage) {
        snapshotFlow { shouldLoadNextPage.value }
            .filter { it }
            .collect { currentOnLoadNextPage.value() }
    }

    return this
}

private fun isNearEnd(listState: LazyListState, prefetchDistance: Int): Boolean {
    // With nothing laid out, for example an empty list, no load is requested.
    val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    val totalItems = listState.layoutInfo.totalItemsCount
    // Fires when the last visible index is at or past totalItems - prefetchDistance, e.g. 20
    // items and distance 1 means index 19, and only once scrolling has stopped.
    return lastVisible.index >= totalItems - prefetchDistance && !listState.isScrollInProgress
}
