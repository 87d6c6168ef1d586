/*
 * Checks two behaviours of a NavigatorDeck built over a FakeSession: it drops directions while the
 * session reports a pending authentication, and it raises its handlingDeepLink flag for the length
 * of a delayed deep link. Emitted directions are read from the replayCache of the flow returned by
 * directions(), so the tests see every emission without starting a collector.
 */
package com.jalrivio.shared.features.navigation

import com.jalrivio.shared.domain.navigation.DirectionKind
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.NavigationSettings
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.navigation.home.GoToHome
import com.jalrivio.shared.features.FakeSession
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class NavigatorDeckTest {

    private val session = FakeSession()
    /**
     * The test sets the session flag after this deck is built, so it relies on the deck reading
     * the session on each navigate call rather than once at construction.
     */
    private val deck = NavigatorDeck(session)

    // While the passcode is requested only the passcode (or splash) gets through; other screens are
    // dropped.
    @Test
    fun pendingPasscodeLetsOnlyThePasscodeThrough() = runTest {
        session.authenticationRequested = true
        deck.navigate(NavigationDirection(command = GoToHome()))
        // An empty replay cache means the blocked GoToHome produced no emission at all, not even
        // an empty list.
        assertTrue(deck.directions().replayCache.isEmpty())

        deck.navigate(NavigationDirection(command = GoToPasscode(PasscodeInput.Verify)))
        // The two single() calls require exactly one emission that holds exactly one direction.
        assertEquals(GoToPasscode(PasscodeInput.Verify), deck.directions().replayCache.single().single().command)
    }

    // A delayed deep link keeps the "resolving link" state up for its delay and 150 ms more.
    @Test
    fun delayedDeepLinkShowsTheResolvingState() = runTest {
        // navigate suspends through the delay, so it runs in its own coroutine while the test
        // moves virtual time: 650 ms of delay plus the 150 ms tail ends at 800 ms, so the flag is
        // still up at 700 ms and down once the scheduler drains.
        launch { deck.navigate(NavigationDirection(NavigationSettings(650, DirectionKind.DEEP_LINK), GoToHome())) }
        advanceTimeBy(700)
        assertTrue(deck.handlingDeepLink().value)
        advanceUntilIdle()
        assertFalse(deck.handlingDeepLink().value)
    }
}
