/*
 * Exposes a Lifecycle's latest event as Compose State, so readers recompose on each transition.
 * The observer is added when the effect enters composition or the Lifecycle changes, and it is
 * removed on dispose.
 */
package com.jalrivio.android.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun Lifecycle.observeAsState(): State<Lifecycle.Event> {
    // Holds ON_ANY until the first event arrives. This is not keyed on the Lifecycle, so the same
    // State object is kept across a Lifecycle change.
    val state = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, event ->
            state.value = event
        }
        addObserver(observer)

        onDispose {
            removeObserver(observer)
        }
    }
    return state
}
