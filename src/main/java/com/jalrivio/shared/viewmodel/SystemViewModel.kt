/*
 * Base ViewModel whose viewModelScope is systemScope, built on first access and cancelled when the
 * ViewModel clears.
 */
package com.jalrivio.shared.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

public abstract class SystemViewModel : ViewModel() {
    public val viewModelScope: CoroutineScope
        get() = systemScope

    public override fun onCleared() {}
}
