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
    var command: T? = null
    awaitState({ "No ${T::class.simpleName}; state: ${viewModel?.currentState}" }) {
        command = navigator.directions().replayCache.lastOrNull()?.lastOrNull()?.command as? T
        command != null
    }
    return command!!
}

/** Runs the main looper until [done] holds (the view models answer on the main thread, the server on its own); else fails with [failure]. */
fun awaitState(failure: () -> String = { "Timed out" }, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError(failure())
}
