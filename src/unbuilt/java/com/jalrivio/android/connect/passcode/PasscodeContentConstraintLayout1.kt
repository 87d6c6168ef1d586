/*
 * Composable content lambda for the passcode constraint layout. It holds the layout scope, screen
 * state, event handler and snackbar host. When Compose calls it with changes, it first writes the
 * shared content tracker so the measure policy, which reads that tracker, measures again.
 */
package com.jalrivio.android.connect.passcode

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract
import g3.y1_2
import kotlinx.coroutines.channels.Channel

class PasscodeContentConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: y1_2,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<Unit>,
    private val end: MutableState<Unit>,
    private val state: PasscodeContract.State,
    private val onEvent: (PasscodeContract.Event) -> Unit,
    private val snackbarHostState: SnackbarHostState,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The group is skipped only when the low two bits of changed equal 2 and the composer
        // reports it is skipping, so the tracker is not written on skipped passes.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        contentTracker.value = Unit
        throw NullPointerException()
    }
}
