// Stand-in for the flow extensions of SQLDelight 1.5.5 (coroutines-extensions), which Maven Central
// does not serve here: a query becomes a flow that emits it at once and again after every change.
package com.squareup.sqldelight.runtime.coroutines

import com.squareup.sqldelight.Query
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

fun <T : Any> Query<T>.asFlow(): Flow<Query<T>> = flow {
    val changed = Channel<Unit>(Channel.CONFLATED)
    changed.trySend(Unit)
    val listener = object : Query.Listener {
        override fun queryResultsChanged() {
            changed.trySend(Unit)
        }
    }
    addListener(listener)
    try {
        for (signal in changed) emit(this@asFlow)
    } finally {
        removeListener(listener)
    }
}

fun <T : Any> Flow<Query<T>>.mapToList(context: CoroutineContext): Flow<List<T>> =
    map { query -> withContext(context) { query.executeAsList() } }

fun <T : Any> Flow<Query<T>>.mapToOne(context: CoroutineContext): Flow<T> =
    map { query -> withContext(context) { query.executeAsOne() } }

fun <T : Any> Flow<Query<T>>.mapToOneOrDefault(defaultValue: T, context: CoroutineContext): Flow<T> =
    map { query -> withContext(context) { query.executeAsOneOrNull() ?: defaultValue } }
