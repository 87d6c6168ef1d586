package com.jalrivio.shared.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

private const val JOB_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

// Lifecycle keeps its own lock and scope class private, so this file holds its own.
private val SCOPE_LOCK = Any()

private class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    override fun close() = coroutineContext.cancel()
}

// Scope bound to the ViewModel, created once and closed together with it.
internal val ViewModel.systemScope: CoroutineScope
    get() = synchronized(SCOPE_LOCK) {
        // Lookup and creation run under one lock, so concurrent first reads store only one scope.
        getCloseable<CloseableCoroutineScope>(JOB_KEY) ?: run {
            // Falls back to an empty context when no main dispatcher is available.
            val context: CoroutineContext = try {
                Dispatchers.Main.immediate
            } catch (ignored: NotImplementedError) {
                EmptyCoroutineContext
            } catch (ignored: IllegalStateException) {
                EmptyCoroutineContext
            }
            // SupervisorJob keeps one failing child from cancelling its siblings. addCloseable
            // ties closing the scope to the ViewModel.
            CloseableCoroutineScope(context + SupervisorJob()).also { addCloseable(JOB_KEY, it) }
        }
    }
