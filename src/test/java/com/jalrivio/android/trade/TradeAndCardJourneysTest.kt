package com.jalrivio.android.trade

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.android.JalriVioApplication
import com.jalrivio.android.R
import com.jalrivio.android.StandInServerRule
import com.jalrivio.android.app.host.HostActivity
import com.jalrivio.android.awaitCommand
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.MarkAuthenticationUseCase
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.general.GoToInAppWebView
import com.jalrivio.shared.domain.navigation.trades.GoToOpenTrade
import com.jalrivio.shared.domain.navigation.wallet.GoToCreateVirtualCard
import com.jalrivio.shared.domain.navigation.wallet.GoToCreateVirtualCardArgument
import com.jalrivio.shared.domain.navigation.wallet.GoToVirtualCardSettings
import com.jalrivio.shared.domain.navigation.wallet.GoToVirtualCardSettingsArgument
import com.jalrivio.shared.domain.payments.GetNeedPremiumCardInfoUseCase
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.trades.FileMimeType
import com.jalrivio.shared.domain.trades.OpenTradeActionRequest
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.trades.TradeHistoryFilter
import com.jalrivio.shared.domain.trades.interactors.ActiveTradesUseCase
import com.jalrivio.shared.domain.trades.interactors.InitiateTradeUseCase
import com.jalrivio.shared.domain.trades.interactors.OpenTradeUseCase
import com.jalrivio.shared.domain.wallet.interactors.CreateVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.DepositUseCase
import com.jalrivio.shared.domain.wallet.interactors.GetWalletUseCase
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.PremiumVirtualCardNeedKYCTypes.REDO_KYC
import com.jalrivio.shared.viewmodel.Navigator
import com.jalrivio.stubserver.Listing
import com.jalrivio.stubserver.now
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

// From HostActivity, through the app's own Koin graph, against the stand-in server, on a phone's screen
// (Card settings' rows sit below a card as tall as its content).
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = JalriVioApplication::class, qualifiers = "w411dp-h891dp")
class TradeAndCardJourneysTest {

    /**
     * The rule is empty because start launches the activity only after the Android ID is written.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set by start, so every test must call start before stop can close it.
     */
    private lateinit var host: ActivityScenario<HostActivity>

    @After
    fun stop() {
        // The activity is closed before Koin is stopped.
        host.close()
        stopKoin()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Looked up on each use, because Koin is stopped after every test and the context is not kept.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun theChatBarsStatusOpensTheActionsAndPaidReachesTheSeller() {
        start()
        signUp("bea@mail.com", "bea_buyer")
        val (seller, listing) = sellersListing("sam")
        fund(seller)
        // The buyer opens a trade of 0.01 on the seller's listing, and the result is the trade's
        // id.
        val trade = runBlocking { koin.get<InitiateTradeUseCase>()(listing.id, BigDecimal.parseString("0.01")) }.getOrThrow()
        // The seller escrows the trade with its own session token, ahead of the escrowed status
        // label clicked below.
        post("/trade/escrow", "ctoken" to seller, "trade_id" to trade)

        go(GoToOpenTrade(trade))
        // Clicking the status in the chat bar opens the trade actions, where Paid and then Proceed
        // confirm payment.
        click(app.getString(R.string.trade_state_in_progress_escrowed_full))
        click("Paid")
        click(app.getString(R.string.proceed))

        compose.waitUntil(TIMEOUT) {
            // The seller's view of the trade is polled until the server marks it in_progress_paid.
            // !! fails if the response lacks these fields.
            post("/trade/show", "ctoken" to seller, "trade_id" to trade)["status"]!!.jsonObject["type"]!!.jsonPrimitive.content == "in_progress_paid"
        }
    }

    @Test
    fun theActiveTradesAskedForInTheStatePaidHoldThePaidTradeOnly() {
        start()
        signUp("pia@mail.com", "pia_buyer")
        val (seller, listing) = sellersListing("pat")
        fund(seller)
        // Two trades are opened on the same listing. Only the first is escrowed and marked paid,
        // and the second stays open.
        val (paid, open) = List(2) { runBlocking { koin.get<InitiateTradeUseCase>()(listing.id, BigDecimal.parseString("0.01")) }.getOrThrow() }
        post("/trade/escrow", "ctoken" to seller, "trade_id" to paid)
        runBlocking { koin.get<OpenTradeUseCase>().perform(paid, OpenTradeActionRequest.PerformPaid) }.getOrThrow()

        // Filtering by IN_PROGRESS_PAID must leave out the open trade.
        val active = runBlocking { koin.get<ActiveTradesUseCase>().activeTrades(TradeHistoryFilter(tradeState = TradeState.IN_PROGRESS_PAID)) }

        assertEquals(listOf(paid), active.getOrThrow().map { it.id })
        // Without a filter both trades are active; ids are compared as a set because order is not
        // part of the check.
        assertEquals(setOf(paid, open), runBlocking { koin.get<ActiveTradesUseCase>().activeTrades(TradeHistoryFilter()) }.getOrThrow().map { it.id }.toSet())
    }

    @Test
    fun aSecondTradeOpenedOverAChatOpensAndBackStillWorks() {
        start()
        signUp("dee@mail.com", "dee_buyer")
        val (seller, listing) = sellersListing("sol")
        // The seller sends each trade a message naming it, so the chat shown tells which trade is
        // open.
        val (a, b) = listOf("A", "B").map { name ->
            val trade = runBlocking { koin.get<InitiateTradeUseCase>()(listing.id, BigDecimal.parseString("0.01")) }.getOrThrow()
            post("/chat/send_msg", "ctoken" to seller, "trade_id" to trade, "message" to "This is trade $name")
            trade
        }

        go(GoToOpenTrade(a))
        compose.waitUntilAtLeastOneExists(hasText("This is trade A"), TIMEOUT)
        // Trade B is opened while trade A is already showing.
        go(GoToOpenTrade(b))
        compose.waitUntilAtLeastOneExists(hasText("This is trade B"), TIMEOUT)
        // Back is pressed on the activity's main thread through its dispatcher.
        host.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        // One back press must lead to a screen showing the wallet label, as after start.
        compose.waitUntilAtLeastOneExists(hasText(app.getString(R.string.wallet)), TIMEOUT)
    }

    @Test
    fun aTradeOpenedWithAFileNamedWithAnAmpersandAndAHashShowsTheFile() {
        start()
        signUp("fay@mail.com", "fay_buyer")
        val (_, listing) = sellersListing("fin")
        val trade = runBlocking { koin.get<InitiateTradeUseCase>()(listing.id, BigDecimal.parseString("0.01")) }.getOrThrow()

        // The file name holds an ampersand and a hash, both special in a URL, and the shared file
        // travels with the command.
        go(GoToOpenTrade(trade, SharedFile("content://files/1", 2048, "R&D #2", FileMimeType.PDF)))
        compose.waitUntilAtLeastOneExists(hasText("R&D #2"), TIMEOUT)
        // The same trade is opened again without a file, and the name must still be shown.
        go(GoToOpenTrade(trade))

        compose.waitUntilAtLeastOneExists(hasText("R&D #2"), TIMEOUT)
    }

    @Test
    fun theFreezeDialogShowsItsLabelsAndFreezesTheCard() {
        start()
        signUp("cal@mail.com", "cal_cards")
        val wallet = runBlocking {
            // The BTC balance's crypto is taken from the wallet; first throws if there is none.
            val bitcoin = koin.get<GetWalletUseCase>()().getOrThrow().balances.first { it.crypto.symbol == "BTC" }.crypto
            // The app asks for a deposit address, and the server credits one bitcoin to it before
            // the card is created.
            server.receiveDeposit(koin.get<DepositUseCase>()(bitcoin).getOrThrow().address, "1")
            koin.get<CreateVirtualCardUseCase>()("lite", "BTC", "50", "1", null, null).getOrThrow()
            // The wallet is read again so its card balances include the new card; single below
            // fails unless there is exactly one.
            koin.get<GetWalletUseCase>()().getOrThrow()
        }

        go(GoToVirtualCardSettings(GoToVirtualCardSettingsArgument(wallet.cardBalances.single(), wallet.balances)))
        click(app.getString(R.string.virtual_card_freeze_card))
        // The freeze label also appears on the settings screen, so both steps require a dialog
        // ancestor to reach the dialog's own button.
        compose.waitUntilAtLeastOneExists(hasText(app.getString(R.string.cancel)) and hasAnyAncestor(isDialog()), TIMEOUT)
        compose.onNode(hasText(app.getString(R.string.virtual_card_freeze_card)) and hasAnyAncestor(isDialog())).performClick()

        // The account is found by email, and its only card must reach status frozen on the server.
        compose.waitUntil(TIMEOUT) { server.accounts.values.single { it.email == "cal@mail.com" }.cards.values.single().status == "frozen" }
    }

    @Test
    fun redoKycsDialogOpensTheServersKycLink() {
        start()
        signUp("kim@mail.com", "kim_kyc")
        runBlocking { koin.get<MarkAuthenticationUseCase>().stop() } // as the passcode screen ends
        // Not verified: the 5 s logged poll brings REDO_KYC and the server's KYC link
        compose.waitUntil(TIMEOUT) {
            // Each check advances the main looper clock by one second, so the 5 s poll can run
            // after a handful of checks instead of waiting in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The check compares the premium card info with the type of REDO_KYC.
            runBlocking { koin.get<GetNeedPremiumCardInfoUseCase>()() }.needsPremiumCardKYC == REDO_KYC.type
        }
        go(GoToCreateVirtualCard(GoToCreateVirtualCardArgument(emptyList())))
        click(app.getString(R.string.virtual_card_unlimited))
        click(app.getString(R.string.calculate_fees))
        click(app.getString(R.string.proceed_to_kyc))

        assertEquals("${server.baseUrl}/verification-info", awaitCommand<GoToInAppWebView>().url)
    }

    /** Registers and verifies the email through the app, which keeps the session. */
    private fun signUp(email: String, username: String) = runBlocking {
        val auth = koin.get<AuthRepositoryContract>()
        // Every account made here shares this password, name, birth date and country DE; only the
        // username and email differ.
        auth.register(username, email, "secret123", null, "Ann Lee", "1990-01-01", "DE").getOrThrow()
        // The server keeps the emailed code; !! fails the test if none was sent.
        auth.verifyEmailWithCode(server.lastEmailCode(email)!!).getOrThrow()
    }

    /** Another trader, [name]_seller, registers with the stand-in and lists Bitcoin for PayPal: its session token and the listing. */
    private fun sellersListing(name: String): Pair<String, Listing> {
        // The seller registers over plain HTTP with its own device id, apart from the app's
        // session, and its token authorises the seller's later posts.
        val token = post("/auth/register", "username" to "${name}_seller", "email" to "$name@mail.com",
            "password" to "secret123", "device_id" to "$name-phone")["token"]!!.jsonPrimitive.content
        // The listing is placed straight into the server, owned by the seller's account found by
        // username: USD, Bitcoin, PayPal, DE, 0.01 to 1000. The 0.01 trades in these tests sit
        // exactly at the minimum.
        val listing = Listing(server.id(), server.accounts.values.single { it.username == "${name}_seller" }.id, "USD", "Bitcoin",
            "paypal", "DE", now()).apply { min = "0.01".toBigDecimal(); max = "1000".toBigDecimal() }
        server.listings[listing.id] = listing
        return token to listing
    }

    /** One bitcoin arrives at the deposit address of the other trader's session [ctoken]. */
    private fun fund(ctoken: String) {
        // The seller's session asks for a Bitcoin deposit address, and the server credits one
        // bitcoin to it.
        server.receiveDeposit(post("/wallet/deposit", "ctoken" to ctoken, "crypto" to "Bitcoin")["address"]!!.jsonPrimitive.content, "1")
    }

    /** Starts HostActivity on a device with an Android ID (the device_id the server trusts), up to the home screen. */
    private fun start() {
        // The ID must be set before launch; it is a fixed value used only as the device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c0e1b7d2468")
        host = ActivityScenario.launch(HostActivity::class.java)
        // The wallet label marks the home screen as reached.
        compose.waitUntilAtLeastOneExists(hasText(app.getString(R.string.wallet)), TIMEOUT)
    }

    private fun go(command: NavigationCommand) = runBlocking {
        // The Navigator dispatches the command as the app's own screens would.
        koin.get<Navigator>().navigate(NavigationDirection(command = command))
    }

    private fun click(text: String) {
        compose.waitUntilAtLeastOneExists(hasText(text), TIMEOUT)
        // Only the first matching node is clicked, so a label shown more than once does not fail
        // the click.
        compose.onAllNodes(hasText(text))[0].performClick()
    }

    /** A form post of the other trader's client to the stand-in. */
    private fun post(path: String, vararg form: Pair<String, String>): JsonObject {
        val connection = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        // Writing a request body makes the request a POST.
        connection.doOutput = true
        // Values are URL-encoded but keys are not, and pairs are joined with &. For example,
        // "message" to "This is trade A" becomes message=This+is+trade+A.
        connection.outputStream.use { out ->
            out.write(form.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
        }
        // The whole reply is parsed as a JSON object; jsonObject throws if it is any other kind of
        // JSON.
        return Json.parseToJsonElement(connection.inputStream.reader().readText()).jsonObject
    }

    companion object {
        /**
         * TIMEOUT is in milliseconds. The server rule is shared by all tests of the class, so
         * accounts from one test remain for the next, and each test uses its own names.
         */
        private const val TIMEOUT = 20_000L
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
        private val server get() = standIn.server
    }
}
