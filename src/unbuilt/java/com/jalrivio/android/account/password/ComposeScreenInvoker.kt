/*
 * Packs three captured values and a case number into one two-argument function object that a
 * caller can hold and later invoke with a composer and an Int of change flags. On each call,
 * invoke picks a branch by caseIndex, casts the captured fields to the types that branch expects
 * and passes them, with the two call arguments, to a function imported from another package. Most
 * branches only forward. A few do the work inline: handing a class name, method name and argument
 * array to x0_2.c, emitting a layout node around a content lambda, or applying a drag amount to a
 * scroll state. The constructor chosen only decides which argument lands in which field, so a
 * caller must pair a caseIndex with values whose types match that branch.
 */
package com.jalrivio.android.account.password

import app.screens.l_2
import app.lambdas.b_2
import androidx.lifecycle.y
import com.jalrivio.android.account.phone.forwardDialogContentUpdate
import com.jalrivio.android.account.phone.submitButtonSection
import com.jalrivio.android.account.restricted.mailSupportButton
import com.jalrivio.android.account.settings.dialog.security.renderDialogBody
import com.jalrivio.android.account.settings.invokeSettingsContentScaffold
import com.jalrivio.android.account.verification.session.snackbarHostContent
import com.jalrivio.android.connect.emailVerify.renderScreenContent
import com.jalrivio.android.connect.splash.SystemSplashManager
import com.jalrivio.android.connect.splash.splashMainContentEntry
import com.jalrivio.android.connect.username.screenContentLambda
import com.jalrivio.android.listings.create.invokeNavigationButtons
import com.jalrivio.android.listings.details.listingDetailsContent
import com.jalrivio.android.listings.listings.listingsContentScaffold
import com.jalrivio.android.listings.offers.deleteOffersDialogContent
import com.jalrivio.android.listings.offers.showOffersListArea
import com.jalrivio.android.pickers.definitions.cryptoPickerList
import com.jalrivio.android.profile.volumes.showVolumesScaffold
import com.jalrivio.android.trade.open.dialogs.actionDialogContentWithoutSize
import com.jalrivio.android.trade.open.chat.chatSnackbarContent
import com.jalrivio.android.trade.open.showMessageActionsSheet
import com.jalrivio.android.trade.trades.tradesBody
import com.jalrivio.android.wallet.withdraw.renderActions
import com.jalrivio.android.webview.invokeContentHeader
import com.jalrivio.android.webview.invokeTitleRow
import com.jalrivio.android.webview.invokeWebContentBody
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.listings.Offer
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationContract
import com.jalrivio.shared.features.account.ui.settings.SettingsContract
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameViewModel
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyViewModel
import com.jalrivio.shared.features.connect.ui.splash.SplashViewModel
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract
import com.jalrivio.shared.features.listings.ui.offers.OffersContract
import com.jalrivio.shared.features.pickers.definitions.CryptoPickerViewModel
import com.jalrivio.shared.features.profile.ui.volumes.VolumesViewModel
import com.jalrivio.shared.features.trade.ui.open.OpenTradeActionState
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract
import com.jalrivio.shared.features.trade.ui.trades.TradesContract
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract
import com.jalrivio.shared.features.webview.ui.WebContract
import com.jalrivio.shared.viewmodel.Navigator
import d2.c_2
import e3.a0_2
import g2.q_2
import gh.g_2
import h3.m2_2
import kotlinx.coroutines.CoroutineScope
import app.dispatch.q2_2
import app.ui.compose.y8_2
import app.ui.i_2
import q0.o_2
import q0.t1_2
import q1.b1_2
import q1.i0_2
import q1.m_2
import q1.s2_2
import rd.x0_2
import sd.ae_2
import app.navigation.k_2

/**
 * Composable [Function2] that stores three captured values and, depending on [caseIndex],
 * renders one of several screen parts with the composer and change flags it is invoked with.
 */
public class ComposeScreenInvoker : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 through 28 each have their own branch, and every
     * other value, negatives included, falls to the final else branch.
     */
    @JvmField
    public val caseIndex: Int

    /**
     * The fields first, second and third are typed Any? and get their real types only from the
     * casts in invoke. A value of the wrong type for the current caseIndex makes that cast throw
     * ClassCastException when invoke runs, not at construction.
     */
    @JvmField
    public val first: Any?

    @JvmField
    public val second: Any?

    @JvmField
    public val third: Any?

    // The fourth parameter is accepted but not used.
    public constructor(owner: y, second: Any?, third: g_2, flags: Int, caseIndex: Int) {
        // Stores owner in first and the g_2 value in third. The narrower parameter types only
        // limit what this overload accepts; the fields stay Any?.
        this.caseIndex = caseIndex
        this.first = owner
        this.second = second
        this.third = third
    }

    public constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Takes the Function1 in its third position but stores it in second, while the argument named
     * third goes to the third field. Only the parameter order differs from the other overloads.
     */
    public constructor(first: Any?, third: Any?, second: Function1<*, *>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Takes the Function1 first and stores it in second, with the next two arguments going to
     * first and third.
     */
    public constructor(second: Function1<*, *>, first: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Branch 25 is the only one that reads p1 as a Float rather than casting it to m_2, and it
     * never reads p2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Forwarding branches return whatever their callee returns, while branches 23 to 26 and
        // else return Unit explicitly.
        return when (caseIndex) {
            0 -> buildSubmitButton(first as m2_2, second as (Any?) -> Unit, third as ChangePasswordContract.State, p1 as m_2, p2 as Int)
            1 -> submitButtonSection(first as PhoneVerificationContract.State, second as (PhoneVerificationContract.PhoneVerificationIntent) -> Unit, third as b1_2<String>, p1 as m_2, p2 as Int)
            2 -> forwardDialogContentUpdate(first as String, second as () -> Unit, third as () -> Unit, p1 as m_2, p2 as Int)
            3 -> mailSupportButton(first as CoroutineScope, second as SessionRepositoryContract, third as Navigator, p1 as m_2, p2 as Int)
            4 -> invokeSettingsContentScaffold(first as SettingsContract.State, second as v0.y, third as CoroutineScope, p1 as m_2, p2 as Int)
            // Like branches 10, 11, 13, 17 and 18, this branch passes third before second, so the
            // field order does not always match the callee's parameter order.
            5 -> snackbarHostContent(first as y8_2, third as VerificationSessionContract.State, second as (VerificationSessionContract.VerificationSessionIntent) -> Unit, p1 as m_2, p2 as Int)
            6 -> renderScreenContent(first as EmailVerifyViewModel, second as Credentials, third as s2_2, p1 as m_2, p2 as Int)
            7 -> splashMainContentEntry(first as SplashViewModel, second as SystemSplashManager, third as s2_2, p1 as m_2, p2 as Int)
            8 -> screenContentLambda(first as ChooseUsernameViewModel, second as String?, third as s2_2, p1 as m_2, p2 as Int)
            9 -> invokeNavigationButtons(first as CreateListingContract.State, second as (CreateListingContract.CreateListingIntent) -> Unit, third as b1_2<String>, p1 as m_2, p2 as Int)
            10 -> listingDetailsContent(first as y8_2, third as ListingDetailsContract.State, second as (ListingDetailsContract.ListingDetailsIntent) -> Unit, p1 as m_2, p2 as Int)
            11 -> listingsContentScaffold(first as t1_2, third as ListingsContract.State, second as (ListingsContract.ListingsIntent) -> Unit, p1 as m_2, p2 as Int)
            // Here second is passed before first, as in branches 20 and 21.
            12 -> deleteOffersDialogContent(second as (String) -> Unit, first as Offer, third as () -> Unit, p1 as m_2, p2 as Int)
            13 -> showOffersListArea(first as t1_2, third as OffersContract.State, second as (OffersContract.OffersIntent) -> Unit, p1 as m_2, p2 as Int)
            14 -> cryptoPickerList(first as CryptoPickerViewModel, second as s2_2, third as List<Nothing>, p1 as m_2, p2 as Int)
            15 -> showVolumesScaffold(first as VolumesViewModel, second as s2_2, third as List<Nothing>, p1 as m_2, p2 as Int)
            16 -> showMessageActionsSheet(first as OpenTradeContract.State, second as (OpenTradeContract.OpenTradeIntent) -> Unit, third as (String, String?) -> Unit, p1 as m_2, p2 as Int)
            17 -> chatSnackbarContent(first as y8_2, third as OpenTradeContract.State, second as (OpenTradeContract.OpenTradeIntent) -> Unit, p1 as m_2, p2 as Int)
            18 -> tradesBody(first as t1_2, third as TradesContract.State, second as (TradesContract.TradesIntent) -> Unit, p1 as m_2, p2 as Int)
            19 -> renderActions(first as WithdrawContract.State, second as (WithdrawContract.WithdrawIntent) -> Unit, third as b1_2<Long?>, p1 as m_2, p2 as Int)
            20 -> invokeContentHeader(second as (String) -> Unit, first as WebContract.State, third as q1.y, p1 as m_2, p2 as Int)
            21 -> invokeTitleRow(second as (String) -> Unit, first as WebContract.State, third as s2_2, p1 as m_2, p2 as Int)
            22 -> invokeWebContentBody(first as t1_2, second as (WebContract.WebIntent) -> Unit, third as WebContract.State, p1 as m_2, p2 as Int)
            23 -> {
                val className = first as String
                val methodName = second as String
                val arguments = third as Array<Any?>
                val composer = p1 as m_2
                val changed = p2 as Int
                // Only the low two bits of changed decide this flag. With changed 2, 2 and 3 is 2,
                // so shouldCompose is false; with changed 3 or 0 it is true. Bit 0 is passed to O
                // separately.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as i0_2
                // When O returns false, the body is not run and R is called instead. Branch 24
                // follows the same pattern.
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    // Spreads a same-length copy of the captured array, so the elements reach the
                    // callee as separate vararg arguments rather than as the captured array
                    // itself.
                    x0_2.c(className, methodName, composer, *arguments.copyOf(arguments.size))
                } else {
                    composerImpl.R()
                }
                Unit
            }
            24 -> {
                val modifier = first as q_2
                val state = second as b1_2<*>
                val content = third as l_2
                val composer = p1 as m_2
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as i0_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    // Remembered callback, created once per composition slot.
                    var callback = composerImpl.L()
                    // A new b_2 is built and saved with i0 only when L returns the q1.l_2.a
                    // instance. Later invocations that reach this point with a stored value reuse
                    // it instead of creating another.
                    if (callback === q1.l_2.a) {
                        callback = b_2(state, 3)
                        composerImpl.i0(callback)
                    }
                    // The callback, built from state with the constant 3, is combined with the
                    // captured modifier by a0_2.o. This combined result, not the original
                    // modifier, is what g2.a_2.c receives.
                    val animatedModifier = a0_2.o(modifier, callback as Function1<Any?, Unit>)
                    val measurePolicy = o_2.d(g2.b_2.d, true)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materializedModifier = g2.a_2.c(animatedModifier, composer)
                    val nodeFactory = g3.g_2.b
                    // The calls run in a fixed order: b0; then k with the node factory when S is
                    // true, or l0 when it is false; then the five q1.g_2 calls keyed by g3.g_2
                    // values; then the content lambda; and p(true) last.
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    q1.g_2.y(measurePolicy, g3.g_2.f, composer)
                    q1.g_2.y(localMap, g3.g_2.e, composer)
                    q1.g_2.y(compositeKeyHash, g3.g_2.g, composer)
                    q1.g_2.u(composer, g3.g_2.h)
                    q1.g_2.y(materializedModifier, g3.g_2.d, composer)
                    // The content lambda receives the same composer and a change value of 0.
                    content.invoke(composer, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            25 -> {
                val previous = first as kotlin.jvm.internal.i0_2
                val scrollState = second as m0.s2_2
                val scope = third as q2_2
                val dragAmount = p1 as Float
                // previous.d holds the amount already consumed, so only the part of dragAmount
                // beyond it is used. With dragAmount 10 and previous.d 4, d receives 6.
                val offset = scrollState.h(scrollState.d(dragAmount - previous.d))
                val targetState = scope.a
                // targetState.k and offset go to c together with 1, and the result passes through
                // g and then d before it is counted as consumed.
                val consumed = scrollState.d(scrollState.g(targetState.c(targetState.k, offset, 1)))
                // Adding consumed back into previous.d lets the next call subtract it, so repeated
                // calls with a growing dragAmount pass on only the new part. If consumed is 6,
                // previous.d becomes 10, and a next dragAmount of 13 passes 3.
                previous.d += consumed
                Unit
            }
            26 -> {
                // p1 is used as the composer, but p2 is not read and q1.g_2.A(1) is passed in its
                // place.
                i_2.b(first as y, second as (String) -> Unit, third as () -> Unit, p1 as m_2, q1.g_2.A(1))
                Unit
            }
            // Branches 27 and 28 also pass third before second.
            27 -> actionDialogContentWithoutSize(first as OpenTradeActionState.Active, third as String, second as (OpenTradeContract.OpenTradeIntent) -> Unit, p1 as m_2, p2 as Int)
            28 -> renderDialogBody(first as SettingsContract.State, third as () -> Unit, second as (SettingsContract.SettingsIntent) -> Unit, p1 as m_2, p2 as Int)
            else -> {
                // Reached for any caseIndex not listed above. p2 is ignored here too, and
                // q1.g_2.A(385) is passed in its place.
                ae_2.a(first as k_2, second as c_2, third as l_2, p1 as m_2, q1.g_2.A(385))
                Unit
            }
        }
    }
}
