package com.jalrivio.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.x0_2
import errors.MissingDispatcherException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import scope.CloseableCoroutineScope

private const val JOB_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

// Scope bound to the ViewModel, created once and closed together with it.
internal val ViewModel.systemScope: CoroutineScope
    get() = synchronized(x0_2.d) {
        // Lookup and creation run under one lock, so concurrent first reads store only one scope.
        getCloseable<CloseableCoroutineScope>(JOB_KEY) ?: run {
            // Falls back to an empty context when no main dispatcher is available.
            val context: CoroutineContext = try {
                Dispatchers.Main.immediate
            } catch (ignored: MissingDispatcherException) {
                EmptyCoroutineContext
            } catch (ignored: IllegalStateException) {
                EmptyCoroutineContext
            }
            // SupervisorJob keeps one failing child from cancelling its siblings. addCloseable
            // ties closing the scope to the ViewModel.
            CloseableCoroutineScope(context + SupervisorJob()).also { addCloseable(JOB_KEY, it) }
        }
    }
