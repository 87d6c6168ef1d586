/*
 * Stateless four-argument function behind the interface o_2 that, by kind, runs one of
 * twenty-eight targets. Most kinds call a route or screen lambda on a ComposableSingletons class,
 * with the four arguments cast to fixed types. Two kinds differ. Kind 22 calls t2.b_2.c and
 * returns Unit.INSTANCE. Kind 23 builds a new v_2 from a CoroutineContext, an Android Context, a y
 * and a y3.b_2. The caller must pass arguments whose types match the chosen kind, or a cast throws
 * ClassCastException.
 */
package com.jalrivio.android.listings.details;

import android.content.Context;

import com.jalrivio.android.account.needExtraInfo.ComposableSingletons$NeedExtraInfoRouteKt;
import com.jalrivio.android.app.experiment.ComposableSingletons$ExperimentalRouteKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$ListingsRouteKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$ListingsScreenKt;
import com.jalrivio.android.listings.offers.ComposableSingletons$OffersRouteKt;
import com.jalrivio.android.listings.offers.ComposableSingletons$OffersScreenKt;
import com.jalrivio.android.profile.profile.ComposableSingletons$TraderProfileRouteKt;
import com.jalrivio.android.profile.volumes.ComposableSingletons$VolumesRouteKt;
import com.jalrivio.android.scanner.ComposableSingletons$AddressScannerRouteKt;
import com.jalrivio.android.swap.ComposableSingletons$SwapRouteKt;
import com.jalrivio.android.trade.open.ComposableSingletons$OpenTradeRouteKt;
import com.jalrivio.android.trade.trades.ComposableSingletons$TradesRouteKt;
import com.jalrivio.android.trade.trades.ComposableSingletons$TradesScreenKt;
import com.jalrivio.android.wallet.balances.ComposableSingletons$BalancesRouteKt;
import com.jalrivio.android.wallet.balances.ComposableSingletons$WalletScreenKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.ComposableSingletons$CreateVirtualCardRouteKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.ComposableSingletons$VirtualCardLoadUnloadMoneyRouteKt;
import com.jalrivio.android.wallet.cardBalances.settings.ComposableSingletons$VirtualCardSettingsRouteKt;
import com.jalrivio.android.wallet.deposit.ComposableSingletons$DepositRouteKt;
import com.jalrivio.android.wallet.transaction.ComposableSingletons$TransactionStatusPageRouteKt;
import com.jalrivio.android.wallet.withdraw.ComposableSingletons$WithdrawRouteKt;
import com.jalrivio.android.wallet.withdraw.confirmation.ComposableSingletons$WithdrawConfirmationRouteKt;
import com.jalrivio.android.webview.ComposableSingletons$WebRouteKt;
import com.jalrivio.android.webview.ComposableSingletons$WebScreenKt;

import java.util.Map;

import k1.v_2;
import k1.y;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import q1.m_2;

import t2.k0_2;

import wh.o_2;

public final class RouteComposableLambda implements o_2 {

    // Selects which route or screen body invoke() runs
    public final int kind;

    /**
     * kind is only read in invoke. No range check is done, so values outside 0 to 26 run the
     * default branch.
     */
    public RouteComposableLambda(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3, final Object obj4) {
        // Every cast sits inside its branch, so the required argument types are set by kind alone
        // and nothing is cast for the other kinds.
        switch (this.kind) {
            case 0:
                // The route kinds are 0, 1, 3, 5 to 9, 11, 13 to 20, 24, 25 and the default. They
                // expect an e0.o_2, a v6.k_2, an m_2 and an Integer, and the Integer is passed on
                // boxed rather than unboxed.
                return ComposableSingletons$ListingDetailsRouteKt.invokeListingDetailsRoute$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 1:
                return ComposableSingletons$ListingsRouteKt.listingsRouteContent$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 2:
                // The screen-slot kinds are 2, 4, 10, 12 and 21. They take an nb.o_2 and an e4.f_2
                // in place of the route types, then the m_2 and the boxed Integer.
                return ComposableSingletons$ListingsScreenKt.listingsScreenSlot$lambda$5$lambda$4((nb.o_2) obj, (e4.f_2) obj2, (m_2) obj3, (Integer) obj4);
            case 3:
                return ComposableSingletons$OffersRouteKt.drawOffersRoute$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 4:
                return ComposableSingletons$OffersScreenKt.drawSwipeRefreshIndicator$lambda$5$lambda$4((nb.o_2) obj, (e4.f_2) obj2, (m_2) obj3, (Integer) obj4);
            case 5:
                return ComposableSingletons$TraderProfileRouteKt.traderProfileRouteContent$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 6:
                return ComposableSingletons$VolumesRouteKt.volumesRouteContent$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 7:
                return ComposableSingletons$AddressScannerRouteKt.addressScannerDestination$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 8:
                return ComposableSingletons$OpenTradeRouteKt.openTradeScreenContent$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 9:
                return ComposableSingletons$TradesRouteKt.tradesRouteContent$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 10:
                return ComposableSingletons$TradesScreenKt.previewSwipeToRefresh$lambda$5$lambda$4((nb.o_2) obj, (e4.f_2) obj2, (m_2) obj3, (Integer) obj4);
            case 11:
                return ComposableSingletons$BalancesRouteKt.balancesRouteContent$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 12:
                return ComposableSingletons$WalletScreenKt.swipeRefreshIndicatorSlot$lambda$5$lambda$4((nb.o_2) obj, (e4.f_2) obj2, (m_2) obj3, (Integer) obj4);
            case 13:
                return ComposableSingletons$CreateVirtualCardRouteKt.createRouteContent$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 14:
                return ComposableSingletons$VirtualCardLoadUnloadMoneyRouteKt.invokeLoadUnloadMoneyRoute$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 15:
                return ComposableSingletons$VirtualCardSettingsRouteKt.invokeRouteContent$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 16:
                return ComposableSingletons$DepositRouteKt.depositRouteContent$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 17:
                return ComposableSingletons$TransactionStatusPageRouteKt.transactionStatusRouteContent$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 18:
                return ComposableSingletons$WithdrawRouteKt.renderWithdrawRoute$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 19:
                return ComposableSingletons$WithdrawConfirmationRouteKt.routeComposable$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 20:
                // Kind 20 calls the $lambda$4$lambda$3 member of its class, while the other route
                // kinds call a $lambda$1$lambda$0 member.
                return ComposableSingletons$WebRouteKt.webRouteContent$lambda$4$lambda$3((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 21:
                return ComposableSingletons$WebScreenKt.webScreenSlot$lambda$5$lambda$4((nb.o_2) obj, (e4.f_2) obj2, (m_2) obj3, (Integer) obj4);
            case 22:
                // The mask 0x7e keeps bits 1 to 6 and drops bit 0 and every bit from bit 7 up. For
                // example, 0x1ff becomes 0x7e and 0x81 becomes 0 before t2.b_2.c is called.
                t2.b_2.c((k0_2) obj, (Map) obj2, (m_2) obj3, ((Integer) obj4).intValue() & 0x7e);
                // The result of t2.b_2.c is not forwarded; this branch always returns
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            case 23:
                // Kind 23 is the only branch that creates an object. It passes its four arguments,
                // in order, to the v_2 constructor and returns the new instance.
                final CoroutineContext coroutineContext = (CoroutineContext) obj;
                final Context context = (Context) obj2;
                final y settings = (y) obj3;
                final y3.b_2 handler = (y3.b_2) obj4;
                return new v_2(coroutineContext, context, settings, handler);
            case 24:
                return ComposableSingletons$SwapRouteKt.invokeSwapContent$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            case 25:
                return ComposableSingletons$NeedExtraInfoRouteKt.needExtraInfoRouteContent$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
            default:
                // Any kind outside 0 to 26 falls here and calls the experimental route lambda with
                // the route argument types.
                return ComposableSingletons$ExperimentalRouteKt.experimentalRouteContent$lambda$1$lambda$0((e0.o_2) obj, (v6.k_2) obj2, (m_2) obj3, (Integer) obj4);
        }
    }
}
