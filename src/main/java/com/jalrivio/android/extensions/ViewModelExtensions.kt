/*
 * Starts a CoreViewModel from composition and exposes its StateFlow as Compose State, collected in
 * the given coroutine context.
 */
package com.jalrivio.android.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

import com.jalrivio.shared.viewmodel.CoreViewModel
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun <E : UiEvent, S : UiState> CoreViewModel<E, S>.startCollecting(
    context: CoroutineContext = EmptyCoroutineContext
): State<S> {
    // The effect is keyed on the view model, so start runs when the call enters composition and
    // again only for a different instance. Recomposition alone does not restart it.
    LaunchedEffect(this) {
        this@startCollecting.start()
    }
    return state().collectAsState(context)
}
