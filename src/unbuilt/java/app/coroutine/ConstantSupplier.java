/*
 * Implements a no-argument function whose result is chosen by the integer code fixed at
 * construction. Depending on the code, a call returns a serializer, a default value, a fresh
 * random UUID string, Unit, or the result of a library call. Codes 0, 1, 7, 8 and 9 only read a
 * static holder field and then return null. EmptyProviderHolder and OtherProviderHolder build
 * instances with codes 0 and 1 as the factories for their CompositionLocal values.
 */
package app.coroutine;

import com.jalrivio.android.design.theme.JalriVioCustomColorPaletteKt;
import com.jalrivio.shared.domain.navigation.wallet.GoToCreateVirtualCardArgument;
import com.jalrivio.shared.domain.navigation.wallet.GoToLoadUnloadMoneyVirtualCardArgument;
import com.jalrivio.shared.domain.navigation.wallet.GoToVirtualCardSettingsArgument;
import com.jalrivio.shared.domain.trades.SharedFile;
import com.jalrivio.shared.domain.trades.TradesInput;
import com.jalrivio.shared.domain.ui.DefinitionColorsKt;
import com.jalrivio.shared.domain.wallet.CardBalance;
import com.jalrivio.shared.domain.wallet.Transaction;
import com.jalrivio.shared.domain.wallet.TransactionStatus;
import com.jalrivio.shared.domain.wallet.VirtualCardTransaction;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DoubleReceivePluginKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.api.ClientPluginInstance;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import io.ktor.client.plugins.cache.HttpCacheEntryKt;
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage;
import io.ktor.client.plugins.logging.LoggerJvmKt;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import locals.PrimaryLocalHolder;
import locals.SecondaryLocalHolder;

import org.koin.viewmodel.BundleExtKt;

import sharedlocals.SharedLocalHolder;

import composeUi.CompositionLocal;
import composeUi.LocalProvider;

public final class ConstantSupplier implements Function0 {
    /**
     * Codes 0 to 28 each have their own case. Any other value, including negative numbers, runs
     * the default branch.
     */
    public final int type;

    public ConstantSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so each call computes its value again.
        switch (this.type) {
            case 0:
                // Reading the holder's field only forces its static initialization.
                CompositionLocal emptyProvider = EmptyProviderHolder.provider;
                // The value that was read is discarded, so the caller receives null.
                return null;
            case 1:
                CompositionLocal otherProvider = OtherProviderHolder.provider;
                return null;
            case 2:
                return GoToCreateVirtualCardArgument.childSerializer();
            case 3:
                return GoToLoadUnloadMoneyVirtualCardArgument.balancesSerializer();
            case 4:
                return GoToVirtualCardSettingsArgument.balancesSerializer();
            case 5:
                // Each call gives a new random identifier, so two invocations of code 5 return
                // different strings.
                return UUID.randomUUID().toString();
            case 6:
                // Returns the shared Unit singleton rather than a new object.
                return Unit.INSTANCE;
            case 7:
                // Codes 7, 8 and 9 follow the same pattern as codes 0 and 1: they read the
                // holder's static field and return null.
                LocalProvider primaryLocal = PrimaryLocalHolder.local;
                return null;
            case 8:
                LocalProvider secondaryLocal = SecondaryLocalHolder.local;
                return null;
            case 9:
                LocalProvider sharedLocal = SharedLocalHolder.local;
                return null;
            case 10:
                return JalriVioCustomColorPaletteKt.defaultColorPalette();
            case 11:
                return SharedFile.serializer6();
            case 12:
                return TradesInput.defaultValue();
            case 13:
                return DefinitionColorsKt.buildCryptosRGBColors();
            case 14:
                return BundleExtKt.a();
            case 15:
                return CardBalance.cardBalanceStatusSerializer();
            case 16:
                return CardBalance.virtualCardTypeSerializer();
            case 17:
                return Transaction.transactionTypeSerializer();
            case 18:
                return TransactionStatus.statusTypeSerializer();
            case 19:
                return VirtualCardTransaction.transactionTypeSerializer();
            case 20:
                return HttpClientConfig.f();
            case 21:
                return OkHttpEngine.t();
            case 22:
                return DefaultRequest.DefaultRequestBuilder.b();
            case 23:
                return DoubleReceivePluginKt.b();
            case 24:
                return ClientPluginBuilder.a();
            case 25:
                return ClientPluginInstance.b();
            case 26:
                return CreatePluginUtilsKt.a();
            case 27:
                return HttpCacheEntryKt.a();
            case 28:
                return AcceptAllCookiesStorage.n();
            // Covers code 29 and any code outside 0 to 28.
            default:
                return LoggerJvmKt.a();
        }
    }
}
