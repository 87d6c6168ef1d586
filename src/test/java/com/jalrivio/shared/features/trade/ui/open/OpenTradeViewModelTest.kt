/*
 * Drives the open-trade view model with screen events and checks two things: which repository
 * calls reach a recording fake, and the state that results. The fake stores each call's name and
 * leading arguments in calls. It answers "perform" with whatever performResult holds at that
 * moment and answers everything else with a failure. Each test runs with Main swapped for an
 * unconfined test dispatcher and Koin started around a recording navigator. Both are undone in
 * tearDown, so the next test can set them up again.
 */
package com.jalrivio.shared.features.trade.ui.open

import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.system.CopyToClipboardUseCase
import com.jalrivio.shared.domain.system.DeleteSharedFileUseCase
import com.jalrivio.shared.domain.trades.OpenTradeAction
import com.jalrivio.shared.domain.trades.OpenTradeActionRequest
import com.jalrivio.shared.domain.trades.OpenTradeActionType
import com.jalrivio.shared.domain.trades.OpenTradeInput
import com.jalrivio.shared.domain.trades.OpenTradeStatus
import com.jalrivio.shared.domain.trades.TradeActionConfirmation
import com.jalrivio.shared.domain.trades.interactors.OpenTradeRepositoryContract
import com.jalrivio.shared.domain.trades.interactors.OpenTradeUseCase
import com.jalrivio.shared.domain.trades.interactors.share.OnSharingFileConsumedUseCase
import com.jalrivio.shared.features.RecordingNavigator
import com.jalrivio.shared.features.fake
import com.jalrivio.shared.features.startViewModelKoin
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class OpenTradeViewModelTest {

    /**
     * Log of repository calls in order. Each entry drops the call's last argument, so assertions
     * compare only the leading values, such as the trade id "t1" and the message or request.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Starts as a successful COMPLETED status. The second test swaps in a failure just before its
     * last perform, to reach the error branch.
     */
    private var performResult: Result<Any> = Result.success(OpenTradeStatus(TradeState.COMPLETED, "", emptyList()))
    private val repository: OpenTradeRepositoryContract = fake { name, args ->
        calls += name to args.dropLast(1)
        // Every other method, send included, gets a failed result. The first test still expects
        // the typed message cleared after "send", so that check does not depend on send
        // succeeding.
        if (name == "perform") performResult else Result.failure<Any>(IllegalStateException())
    }
    private lateinit var viewModel: OpenTradeViewModel

    /**
     * Builds an action with the flag set to true and a label equal to the type's name, for example
     * "RELEASE". Its confirmation carries extraStepMsg, which is empty unless a caller passes one.
     */
    private fun action(type: OpenTradeActionType, extraStepMsg: String = "") =
        OpenTradeAction(type, type.name, true, TradeActionConfirmation("title", "body", extraStepMsg))

    @Before
    fun setUp() {
        // With an unconfined Main, coroutines the view model launches run eagerly, so the state
        // has already changed when onEvent returns and the asserts can follow at once.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // Koin has to be running before the view model is constructed below. stopKoin in tearDown
        // clears it so the next test can start it again.
        startViewModelKoin(RecordingNavigator())
        // The trade id "t1" given here is the first argument recorded for every send and perform
        // call.
        viewModel = OpenTradeViewModel(
            OpenTradeInput("t1", null),
            OpenTradeUseCase(repository, fake()),
            OnSharingFileConsumedUseCase(fake()),
            CopyToClipboardUseCase(fake()),
            DeleteSharedFileUseCase(fake()),
        )
    }

    @After
    fun tearDown() {
        stopKoin()
        Dispatchers.resetMain()
    }

    // Chat: a typed message is sent trimmed and the input cleared; blank or too long text
    // is not sent and stays typed.
    @Test
    fun onlyTrimmedMessagesUnder500CharactersAreSent() {
        // Surrounding spaces are typed on purpose; the recorded send must carry "hello" without
        // them.
        viewModel.onEvent(Event.OnMessageTyped("  hello  "))
        viewModel.onEvent(Event.OnMessageSubmitted)
        assertEquals(listOf("send" to listOf("t1", "hello")), calls)
        assertEquals("", viewModel.currentState.typedMessage)

        // "   " trims to nothing. The 500-character string is the boundary, and it is rejected. In
        // both cases the text must stay in the input.
        listOf("   ", "x".repeat(500)).forEach { text ->
            viewModel.onEvent(Event.OnMessageTyped(text))
            viewModel.onEvent(Event.OnMessageSubmitted)
            assertEquals(text, viewModel.currentState.typedMessage)
        }
        // Neither rejected message added a call, so only the first send is recorded.
        assertEquals(1, calls.size)
    }

    // Actions: release carries the six-digit extra-step code, feedback waits for a rating,
    // and a failed action is shown as the action's error.
    @Test
    fun actionsAreSentWithTheirInputOnlyOnceComplete() {
        // A release whose confirmation has an extra-step message, so performing it needs a
        // verification code.
        viewModel.onEvent(Event.OnActionClicked(action(OpenTradeActionType.RELEASE, "Enter the code")))
        viewModel.onEvent(Event.OnExtraStepVerificationCodeTyped("123456"))
        // A seventh digit is typed after a valid six-digit code. The request below still carries
        // "123456", so the longer entry does not replace it.
        viewModel.onEvent(Event.OnExtraStepVerificationCodeTyped("1234567"))
        viewModel.onEvent(Event.OnActionPerformed)
        assertEquals(
            "perform" to listOf("t1", OpenTradeActionRequest.PerformRelease(true, "123456")),
            calls.single(),
        )
        // After a successful perform, the action state goes back to None and the screen returns to
        // CHAT.
        assertEquals(OpenTradeActionState.None, viewModel.currentState.openTradeActionState)
        assertEquals(OpenTradeScreenType.CHAT, viewModel.currentState.screenType)

        calls.clear()
        viewModel.onEvent(Event.OnActionClicked(action(OpenTradeActionType.FEEDBACK)))
        viewModel.onEvent(Event.OnActionPerformed)
        // Feedback with no rating typed yet sends nothing when performed.
        assertTrue(calls.isEmpty())
        viewModel.onEvent(Event.OnFeedbackRatingTyped(4))
        viewModel.onEvent(Event.OnFeedbackDescriptionTyped("smooth"))
        val failure = IllegalStateException("closed")
        // Switched before the perform that should now fail, so the earlier release still saw the
        // success value.
        performResult = Result.failure(failure)
        viewModel.onEvent(Event.OnActionPerformed)
        assertEquals("perform" to listOf("t1", OpenTradeActionRequest.PerformFeedback(4, "smooth")), calls.single())
        // IllegalStateException does not override equals, so this passes only if the error holds
        // the very same throwable the fake returned.
        assertEquals(OpenTradeActionState.Error(failure), viewModel.currentState.openTradeActionState)
    }
}
