/*
 * Turns back events into coroutines: a, c and d launch blocks in scope, while b calls
 * onBackPressed directly.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Back callback whose event handlers launch animations of [progressAnimatable] in [scope];
 * [b] invokes [onBackPressed].
 */
class PredictiveBackCallback(
    enabled: Boolean,
    val scope: CoroutineScope,
    val progressAnimatable: f0.c_2<*, *>,
    val onBackPressed: f.u_2,
) : f.s_2(enabled) {

    override fun a() {
        scope.launch(block = a3.w0_2(this, null, 11))
    }

    override fun b() {
        onBackPressed.invoke()
    }

    override fun c(backEvent: f.a_2) {
        // c and d build the same BackEventAnimation; only its last argument differs, 0 here and 1
        // in d.
        scope.launch(block = BackEventAnimation(this, backEvent, null, 0))
    }

    override fun d(backEvent: f.a_2) {
        scope.launch(block = BackEventAnimation(this, backEvent, null, 1))
    }
}
