/*
 * Navigation contract: a StateFlow flag for deep-link handling, a SharedFlow of direction lists, a
 * suspending navigate taking any number of directions, and reset.
 */
package com.jalrivio.shared.viewmodel

import com.jalrivio.shared.domain.navigation.NavigationDirection
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

public interface Navigator {
    public fun handlingDeepLink(): StateFlow<Boolean>
    public fun directions(): SharedFlow<List<NavigationDirection>>
    public suspend fun navigate(vararg directions: NavigationDirection)
    public fun reset()
}
