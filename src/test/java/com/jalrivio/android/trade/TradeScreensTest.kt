/*
 * Runs Robolectric tests of trade-related Compose screens and of one file helper. Each UI test
 * renders a composable through the shared compose rule, finds nodes by text or content
 * description, and appends every event the screen sends to a list that is checked after the
 * clicks. The rule chain wraps the compose rule, so setContent must be called inside each test
 * before any node lookup. The last test registers an in-process content provider and resolves a
 * content Uri through asSharedFile to check the file name it reports.
 */
package com.jalrivio.android.trade

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.jalrivio.android.R
import com.jalrivio.android.extensions.asSharedFile
import com.jalrivio.android.trade.open.chat.ChatContent
import com.jalrivio.android.wallet.deposit.DepositCustodialWarningPreview
import androidx.compose.material3.SnackbarHostState
import com.jalrivio.shared.domain.trades.MessagingUpdates
import com.jalrivio.shared.domain.trades.OpenTradeInput
import com.jalrivio.shared.domain.trades.OpenTradeMessage
import com.jalrivio.shared.features.swap.ui.SwapContract
import com.jalrivio.shared.features.trade.ui.open.LinkWarningModalState
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.jalrivio.android.withComponentActivity
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * RobolectricTestRunner supplies Android framework classes on the JVM, so Compose, string
 * resources and content providers work without a device.
 */
@RunWith(RobolectricTestRunner::class)
class TradeScreensTest {

    /**
     * This rule is not annotated itself; it only takes effect through the chain below, which
     * controls when it starts and stops.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(compose)

    /**
     * This is a getter, so the application context is fetched on each use, after Robolectric has
     * set up the application for the running test.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun swapScreenShowsItsFormAndTheReverseButtonAsksToSwapThePair() {
        val events = mutableListOf<SwapContract.Event>()
        // The default State renders the empty form, with null as the second argument, and the
        // trailing lambda collects each event in order.
        compose.setContent { SwapContent(SwapContract.State(), null) { events += it } }

        compose.onNodeWithText(context.getString(R.string.swap)).assertExists()
        // The button is found by its content description, so changing that text in SwapContent
        // breaks this lookup.
        compose.onNodeWithContentDescription("reverse crypto").performClick()

        // Comparing whole lists checks that the single click produced exactly one event and that
        // composing the screen sent nothing else.
        assertEquals(listOf<SwapContract.Event>(SwapContract.Event.OnSwapReverseClicked), events)
    }

    @Test
    fun depositCustodialWarningsButtonShowsTheConsentLabel() {
        compose.setContent { DepositCustodialWarningPreview() }

        compose.onNodeWithText(context.getString(R.string.deposit_custodial_warning_consent)).assertExists()
    }

    @Test
    fun tradeChatRetriesAFailedMessageOnTapAndAsksBeforeOpeningALink() {
        // The FAILED status is what turns a tap on this bubble into a retry; the send time plays
        // no part in the assertions.
        val failed = OpenTradeMessage(
            id = "1", message = "Payment sent", sentAt = Instant.fromEpochSeconds(0),
            chatter = OpenTradeMessage.Chatter.User(), status = OpenTradeMessage.Status.FAILED,
            type = OpenTradeMessage.Type.Text,
        )
        // Starts from the state for trade t-1 and copies in one message and a visible link
        // warning, so the dialog is already showing when the chat renders.
        val state = OpenTradeContract.State.from(OpenTradeInput("t-1", null)).copy(
            messagingUpdates = MessagingUpdates(messages = listOf(failed)),
            linkWarningModal = LinkWarningModalState.Visible("https://pay.example"),
        )
        val events = mutableListOf<OpenTradeContract.Event>()
        compose.setContent { ChatContent(state, { events += it }, SnackbarHostState()) }

        compose.onNodeWithText("Payment sent").performClick()
        // The accept button is found through the same string resource the dialog uses, so it works
        // in any locale the test runs with.
        compose.onNodeWithText(context.getString(R.string.link_visit_accept_action)).performClick()

        // contains is used instead of list equality, so other events sent along the way do not
        // fail the test; the retry event must carry exactly the one failed message.
        assertTrue(events.contains(OpenTradeContract.Event.OnRetrySendMessages(listOf(failed))))
        assertTrue(events.contains(OpenTradeContract.Event.OnExternalLinkAccepted))
    }

    @Test
    fun aPickedAttachmentKeepsOneSuffix() {
        // Registers PickedFiles under the authority picked.files so that content Uris with that
        // authority resolve to it; this must happen before asSharedFile queries the Uri.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked.files")

        // The !! makes the test fail at once if the helper cannot build a file from the Uri.
        val file = Uri.parse("content://picked.files/1").asSharedFile(context)!!

        // The display name already ends in .pdf and the type is also PDF; the test expects
        // receipt.pdf and not the suffix added a second time.
        assertEquals("receipt.pdf", file.nameWithSuffix)
    }

    /** A document provider that offers one PDF, as a file picker hands it back. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Ignores projection, selection and order and always returns one row, with display name
         * receipt.pdf and size 1200.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("receipt.pdf", 1200L)) }
        /**
         * Writes are not supported: insert returns null and update and delete report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }
}
