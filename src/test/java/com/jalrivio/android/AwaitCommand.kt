package com.jalrivio.android

import android.os.Looper
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.viewmodel.CoreViewModel
import com.jalrivio.shared.viewmodel.Navigator
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until a command of type [T] has been sent (by [viewModel], whose state then names what went wrong). */
inline fun <reified T : NavigationCommand> awaitCommand(viewModel: CoreViewModel<*, *>? = null): T {
    val navigator = GlobalContext.get().get<Navigator>()
    val deadline = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        (navigator.directions().replayCache.lastOrNull()?.lastOrNull()?.command as? T)?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("No ${T::class.simpleName}; state: ${viewModel?.currentState}")
}
