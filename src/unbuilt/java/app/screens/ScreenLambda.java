/*
 * Packs a call, its three object arguments and a flags integer into one Function2, which can be
 * invoked later with a q1.m_2 and an Integer. The kind field is fixed at construction and picks
 * which switch branch in invoke runs. Each branch casts arg0, arg1 and arg2 to the types its
 * target needs, then calls that target. Most constructors fix kind themselves (14, 17, 20, 23, 26,
 * 27, 29). The two generic ones take kind from the caller, who must pair it with arguments of
 * matching types or the casts throw ClassCastException.
 */
package app.screens;

import app.screens.l_2;

import androidx.lifecycle.u0_2;
import androidx.lifecycle.y;

import com.jalrivio.android.account.settings.dialog.security.ExtraStepVerificationInputDialogKt;
import com.jalrivio.android.account.verification.info.VerificationInfoScreenKt;
import com.jalrivio.android.connect.emailVerify.EmailVerifyScreenKt;
import com.jalrivio.android.connect.splash.SplashScreenKt;
import com.jalrivio.android.connect.username.ChooseUsernameScreenKt;
import com.jalrivio.android.design.composables.DatePickerKt;
import com.jalrivio.android.design.composables.flags.FlagIconKt;
import com.jalrivio.android.design.composables.status.NeedExtraInfoScreenKt;
import com.jalrivio.android.home.HomeScreenKt;
import com.jalrivio.android.listings.details.ListingDetailsScreenKt;
import com.jalrivio.android.listings.offers.OfferItemKt;
import com.jalrivio.android.scanner.AddressScannerScreenKt;
import com.jalrivio.android.trade.SwapScreenKt;
import com.jalrivio.android.trade.composables.confirmSwap.ConfirmSwapDialogKt;
import com.jalrivio.android.trade.composables.swapActivity.SwapConversionKt;
import com.jalrivio.shared.domain.listings.Offer;
import com.jalrivio.shared.domain.payments.Crypto;
import com.jalrivio.shared.domain.wallet.Balance;
import com.jalrivio.shared.domain.wallet.ScannedAddress;
import com.jalrivio.shared.features.account.ui.settings.SettingsContract;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationStep;
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameContract;
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyContract;
import com.jalrivio.shared.features.connect.ui.splash.SplashContract;
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract;
import com.jalrivio.shared.features.swap.ui.SwapContract;

import app.actions.z1_2;

import keyframes.x;

import k1.g1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.ib_2;
import app.ui.compose.j3;
import app.ui.compose.k3_2;
import app.ui.compose.n1_2;
import app.ui.compose.q8;
import app.ui.compose.y8_2;

import q0.q0_2;

import q1.b1_2;
import q1.t1_2;

import rd.kb;
import rd.q9;

import u0.i0_2;

import app.navigation.e0_2;

// Restartable composable calls, dispatched on kind.
public final class ScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke; 29 and any value without its own case fall into the default
     * branch.
     */
    public final int kind;
    /**
     * What arg0, arg1 and arg2 hold depends on kind; for example, arg0 is the receiver of f in
     * case 14 but the t1_2 holder in case 16.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Reaches the target in one of three ways: through q1.g_2.A after OR with 1, through A with
     * bit 0 set afterwards (case 0), or untouched as a separate argument beside a constant built
     * by A.
     */
    public final int changedFlags;

    /**
     * Fixes kind 14; arg0 becomes the receiver whose f method case 14 calls with arg1 and the l_2
     * content in arg2.
     */
    public ScreenLambda(d2.e_2 arg0, Object arg1, l_2 arg2, int changedFlags) {
        this.kind = 14;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are final, so these local copies always equal the fields that some branches read
        // directly through this.
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Object arg0 = this.arg0;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        switch (kind) {
            // Passes arg1 before arg0 to content.i, the reverse of the storage order. The flags
            // are A(changedFlags) with bit 0 then set, the same form ScreenCall uses.
            case 0:
                {
                    l_2 content = (l_2) arg2;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    content.i(arg1, arg0, composer, q1.g_2.A(changedFlags) | 1);
                    return Unit.INSTANCE;
                }
            // Cases 1 to 13, 22 and 28 share one pattern: the stored changedFlags and the unboxed
            // incoming Integer go as separate arguments to a recompose function. invoke returns
            // that function's result instead of Unit.
            case 1:
                {
                    g2.q_2 modifier = (g2.q_2) arg2;
                    Integer number = (Integer) arg1;
                    String text = (String) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    // Unboxing throws NullPointerException if changedArg is null.
                    int changed = (Integer) changedArg;
                    return FlagIconKt.recomposeFlagIcon(modifier, number, text, this.changedFlags, composer, changed);
                }
            case 2:
                {
                    VerificationInfoContract.State state = (VerificationInfoContract.State) arg2;
                    VerificationStep.Info info = (VerificationStep.Info) arg1;
                    Function1 callback = (Function1) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return VerificationInfoScreenKt.recomposeVerificationInfo(state, info, callback, this.changedFlags, composer, changed);
                }
            case 3:
                {
                    EmailVerifyContract.State state = (EmailVerifyContract.State) arg2;
                    Function1 callback = (Function1) arg1;
                    String text = (String) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return EmailVerifyScreenKt.recomposeEmailVerifyScreen(state, callback, text, this.changedFlags, composer, changed);
                }
            case 4:
                {
                    SplashContract.State state = (SplashContract.State) arg2;
                    Function1 callback = (Function1) arg1;
                    Function0 action = (Function0) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return SplashScreenKt.recomposeSplashScreen(state, callback, action, this.changedFlags, composer, changed);
                }
            case 5:
                {
                    ChooseUsernameContract.State state = (ChooseUsernameContract.State) arg2;
                    Function1 callback = (Function1) arg1;
                    String text = (String) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return ChooseUsernameScreenKt.recomposeChooseUsernameScreen(state, callback, text, this.changedFlags, composer, changed);
                }
            case 6:
                {
                    // Here arg2 carries the callback and arg0 the k3_2 picker state, unlike most
                    // branches, where arg2 holds the main state object.
                    Function1 callback = (Function1) arg2;
                    Function0 action = (Function0) arg1;
                    k3_2 pickerState = (k3_2) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return DatePickerKt.recomposeDatePicker(callback, action, pickerState, this.changedFlags, composer, changed);
                }
            case 7:
                {
                    l2.v_2 data = (l2.v_2) arg2;
                    String text = (String) arg1;
                    Function1 callback = (Function1) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return NeedExtraInfoScreenKt.recomposeNeedExtraInfoScreen(data, text, callback, this.changedFlags, composer, changed);
                }
            case 8:
                {
                    e0_2 controller = (e0_2) arg2;
                    u0_2 owner = (u0_2) arg1;
                    String text = (String) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return HomeScreenKt.recomposeHomeScreen(controller, owner, text, this.changedFlags, composer, changed);
                }
            case 9:
                {
                    ListingDetailsContract.State state = (ListingDetailsContract.State) arg2;
                    Function1 callback = (Function1) arg1;
                    // arg0 must be another Function2; it is passed as slot content to the listing
                    // details call.
                    Function2 slotContent = (Function2) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return ListingDetailsScreenKt.recomposeListingDetailsScreen(state, callback, slotContent, this.changedFlags, composer, changed);
                }
            case 10:
                {
                    Offer offer = (Offer) arg2;
                    Function1 callback = (Function1) arg1;
                    Function0 action = (Function0) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return OfferItemKt.recomposeOfferItem(offer, callback, action, this.changedFlags, composer, changed);
                }
            case 11:
                {
                    // Both actions are Function0, so a swap of arg1 and arg0 at construction would
                    // not fail any cast here and would silently swap their roles.
                    ScannedAddress address = (ScannedAddress) arg2;
                    Function0 action = (Function0) arg1;
                    Function0 secondAction = (Function0) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return AddressScannerScreenKt.recomposeAddressScanner(address, action, secondAction, this.changedFlags, composer, changed);
                }
            case 12:
                {
                    SwapContract.State state = (SwapContract.State) arg2;
                    Balance balance = (Balance) arg1;
                    Function1 callback = (Function1) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return SwapScreenKt.recomposeSwapScreen(state, balance, callback, this.changedFlags, composer, changed);
                }
            case 13:
                {
                    SwapContract.State state = (SwapContract.State) arg2;
                    Function0 action = (Function0) arg1;
                    Function0 secondAction = (Function0) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return ConfirmSwapDialogKt.recomposeConfirmSwapDialog(state, action, secondAction, this.changedFlags, composer, changed);
                }
            // Cases 14 to 16, 18, 19, 21 and 24 to 27 set bit 0 before calling A. With
            // changedFlags 6 they pass A(7), whereas case 0 passes A(6) | 1. These branches return
            // Unit rather than a callee result.
            case 14:
                {
                    d2.e_2 receiver = (d2.e_2) arg0;
                    l_2 content = (l_2) arg2;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    receiver.f(arg1, content, composer, q1.g_2.A(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    c1.g_2 graph = (c1.g_2) arg2;
                    g1.d_2 target = (g1.d_2) arg1;
                    Function0 action = (Function0) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // The call's result is dropped and Unit returned, unlike the recompose
                    // branches.
                    e1.o_2.c(graph, target, action, composer, q1.g_2.A(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    // The modifier sits in arg1 and the t1_2 holder in arg0, which is the order
                    // the generic constructor taking arg1 first stores them.
                    g2.q_2 modifier = (g2.q_2) arg1;
                    t1_2 stateHolder = (t1_2) arg0;
                    l_2 content = (l_2) arg2;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    q9.a(modifier, stateHolder, content, composer, q1.g_2.A(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    i0.d_2 receiver = (i0.d_2) arg2;
                    z1_2 config = (z1_2) arg1;
                    x params = (x) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The flag value is the constant A(1), and changedFlags goes as its own
                    // argument to receiver.a, so the incoming Integer has no effect on the call.
                    int changed = q1.g_2.A(1);
                    receiver.a(config, params, this.changedFlags, composer, changed);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    y owner = (y) arg2;
                    j6.b_2 entry = (j6.b_2) arg1;
                    Function1 callback = (Function1) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    kb.b(owner, entry, callback, composer, q1.g_2.A(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    // Like case 16, the first value the generic arg1-first constructor receives is
                    // the k1.p_2 source, and the second is the g2.d_2 placement.
                    k1.p_2 source = (k1.p_2) arg1;
                    g2.d_2 placement = (g2.d_2) arg0;
                    l_2 content = (l_2) arg2;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    g1_2.a(source, placement, content, composer, q1.g_2.A(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    g2.q_2 modifier = (g2.q_2) arg2;
                    l0.c_2 options = (l0.c_2) arg1;
                    Function1 callback = (Function1) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // changedFlags is passed last, after the constant A(1), unlike case 17, where
                    // it precedes the composer.
                    l0.g_2.b(modifier, options, callback, composer, q1.g_2.A(1), this.changedFlags);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    l0.c_2 options = (l0.c_2) arg1;
                    g2.q_2 modifier = (g2.q_2) arg0;
                    l_2 content = (l_2) arg2;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Same arg1, arg0, arg2 layout as case 16, but arg1 is the l0.c_2 options and
                    // arg0 the modifier.
                    l0.g_2.a(options, modifier, content, composer, q1.g_2.A(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    Crypto fromCrypto = (Crypto) arg2;
                    Crypto toCrypto = (Crypto) arg1;
                    String text = (String) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return SwapConversionKt.recomposeSwapConversion(fromCrypto, toCrypto, text, this.changedFlags, composer, changed);
                }
            case 23:
                {
                    g2.q_2 modifier = (g2.q_2) arg2;
                    Function1 callback = (Function1) arg1;
                    n1_2 style = (n1_2) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Uses the constant A(7) rather than A(1), and changedFlags sits second,
                    // between the modifier and the callback.
                    int changed = q1.g_2.A(7);
                    j3.f(modifier, this.changedFlags, callback, style, composer, changed);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    y8_2 config = (y8_2) arg1;
                    g2.q_2 modifier = (g2.q_2) arg0;
                    l_2 content = (l_2) arg2;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Cases 24 and 25 both call into n1.y with the same layout and differ only in
                    // the method and in the type cast from arg1.
                    n1.y.o(config, modifier, content, composer, q1.g_2.A(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    q8 settings = (q8) arg1;
                    g2.q_2 modifier = (g2.q_2) arg0;
                    l_2 content = (l_2) arg2;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    n1.y.f(settings, modifier, content, composer, q1.g_2.A(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    ib_2 theme = (ib_2) arg1;
                    b1_2 values = (b1_2) arg0;
                    l_2 content = (l_2) arg2;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Matches the kind-26 constructor, which stores the ib_2 theme in arg1 and the
                    // b1_2 values in arg0.
                    o1.i_2.e(theme, values, content, composer, q1.g_2.A(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    g2.q_2 modifier = (g2.q_2) arg1;
                    q0.b_2 defaultValue = q0.i_2.a;
                    q0.b_2 defaultValue2 = q0.i_2.a;
                    // arg1 is the modifier and arg0 the q0_2 spec, the layout the kind-27
                    // constructor stores.
                    q0_2 shapeSpec = (q0_2) arg0;
                    l_2 content = (l_2) arg2;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    q0.c_2.c(modifier, shapeSpec, content, composer, q1.g_2.A(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    SettingsContract.State state = (SettingsContract.State) arg2;
                    Function1 callback = (Function1) arg1;
                    Function0 action = (Function0) arg0;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return ExtraStepVerificationInputDialogKt.recomposeExtraStepVerificationInputDialog(state, callback, action, this.changedFlags, composer, changed);
                }
            // Runs for kind 29, set by the last constructor, and for any other kind without a
            // case. Arguments go to u0.q_2.g as arg2, arg1, changedFlags, arg0, followed by a
            // constant A(1).
            default:
                {
                    i0_2 item = (i0_2) arg2;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = q1.g_2.A(1);
                    u0.q_2.g(item, this.arg1, this.changedFlags, this.arg0, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind 23 with arg2 the modifier, arg1 the callback and arg0 the style, the layout case
     * 23 casts.
     */
    public ScreenLambda(g2.q_2 arg2, int changedFlags, Function1 arg1, n1_2 arg0, int defaults) {
        this.kind = 23;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
        this.arg1 = arg1;
        this.arg0 = arg0;
    }

    /**
     * Fixes kind 20. The two trailing ints come in the opposite order to the kind-23 constructor,
     * so changedFlags must be the last argument here.
     */
    public ScreenLambda(g2.q_2 arg2, l0.c_2 arg1, Function1 arg0, int defaults, int changedFlags) {
        this.kind = 20;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 27, storing the modifier in arg1 and the q0_2 spec in arg0 as case 27 reads them.
     */
    public ScreenLambda(g2.q_2 arg1, q0_2 arg0, l_2 arg2, int changedFlags) {
        this.kind = 27;
        q0.b_2 defaultValue = q0.i_2.a;
        q0.b_2 defaultValue2 = q0.i_2.a;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 17; case 17 calls a on the i0.d_2 in arg2 with the z1_2 and x values.
     */
    public ScreenLambda(i0.d_2 arg2, z1_2 arg1, x arg0, int changedFlags, int defaults) {
        this.kind = 17;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.changedFlags = changedFlags;
    }

    /**
     * Generic constructor for branches that take l_2 content. kind comes from the caller, the
     * first parameter lands in arg1 and the second in arg0. For case 16, for instance, the
     * modifier comes first and the t1_2 holder second.
     */
    public ScreenLambda(Object arg1, Object arg0, l_2 arg2, int changedFlags, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    /**
     * Generic constructor in arg2, arg1, arg0 order. This fits branches whose first value is the
     * main object, such as case 12 with state, balance and callback.
     */
    public ScreenLambda(Object arg2, Object arg1, Object arg0, int changedFlags, int kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 26, with the ib_2 theme in arg1, the b1_2 values in arg0 and the content in arg2.
     */
    public ScreenLambda(ib_2 arg1, b1_2 arg0, l_2 arg2, int changedFlags) {
        this.kind = 26;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 29, which has no case and so reaches the default branch; arg2 must be an i0_2 to
     * pass its cast there.
     */
    public ScreenLambda(i0_2 arg2, Object arg1, int changedFlags, Object arg0, int defaults) {
        this.kind = 29;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.changedFlags = changedFlags;
        this.arg0 = arg0;
    }

}
