/*
 * Shows a restricted user an alert dialog with two choices: mail support or close. Both buttons
 * share one coroutine scope, created in screenContent, and send a NavigationDirection through the
 * injected Navigator. The mail action builds its subject from the session's userId. Navigator and
 * session come from Koin by default, so callers may pass their own.
 */
package com.jalrivio.android.account.restricted

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.general.GoToClose
import com.jalrivio.shared.domain.navigation.general.GoToComposeMail
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.viewmodel.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

@Composable
fun RestrictedUserScreen(
    navigator: Navigator = koinInject(),
    sessionCredentials: SessionRepositoryContract = koinInject(),
) = JalriVioTheme {
    screenContent(
        sessionCredentials = sessionCredentials,
        navigator = navigator,
    )
}

/**
 * The empty onDismissRequest ignores back presses and outside taps, so the user must press a
 * button. The remembered scope is tied to this composition, so a navigation still running is
 * cancelled if the dialog leaves composition.
 */
@Composable
private fun screenContent(
    sessionCredentials: SessionRepositoryContract,
    navigator: Navigator,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
) = AlertDialog(
    onDismissRequest = {},
    confirmButton = {
        mailSupportButton(
            coroutineScope,
            sessionCredentials,
            navigator
        )
    },
    dismissButton = {
        closeButton(coroutineScope, navigator)
    },
    title = ComposableSingletonsRestrictedUserScreen.title,
    text = ComposableSingletonsRestrictedUserScreen.message,
)

@Composable
private fun mailSupportButton(
    coroutineScope: CoroutineScope,
    sessionCredentials: SessionRepositoryContract,
    navigator: Navigator,
) = TextButton(
    onClick = { launchMailSupport(coroutineScope, sessionCredentials, navigator) },
    content = ComposableSingletonsRestrictedUserScreen.contactActionLabel,
)

private fun launchMailSupport(
    coroutineScope: CoroutineScope,
    sessionCredentials: SessionRepositoryContract,
    navigator: Navigator,
) {
    coroutineScope.launch {
        // userId is read when the button is tapped, not when the dialog is composed. For example,
        // userId 42 gives the text "User restricted #42".
        val deepLink = GoToComposeMail.goToMailSupport(
            "User restricted #${sessionCredentials.userId}",
        )
        navigator.navigate(NavigationDirection(command = deepLink))
    }
}

@Composable
private fun closeButton(
    coroutineScope: CoroutineScope,
    navigator: Navigator,
) = TextButton(
    onClick = { launchClose(coroutineScope, navigator) },
    content = ComposableSingletonsRestrictedUserScreen.exitActionLabel,
)

private fun launchClose(
    coroutineScope: CoroutineScope,
    navigator: Navigator,
) {
    // Closing goes through the same navigator path as mailing, using the GoToClose command instead
    // of a deep link.
    coroutineScope.launch {
        navigator.navigate(NavigationDirection(command = GoToClose))
    }
}
