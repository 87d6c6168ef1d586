/*
 * Produces a value on demand from 30 no-argument suppliers, with classId picking the entry once at
 * construction. invoke calls only the chosen supplier and keeps nothing between calls, so each
 * invocation repeats that call. Nothing is computed when the object is built. The entries cover
 * icon resource sets, createSerializer factories of domain types, static helpers of
 * androidx.camera classes and KoinApplicationKt helpers.
 */
package app.lambdas;

import androidx.camera.camera2.adapter.GuaranteedConfigurationsUtil;
import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;
import androidx.camera.video.internal.config.DynamicRangeFormatComboRegistry;
import androidx.camera.viewfinder.core.impl.PixelCopyCompat;

import com.jalrivio.android.design.composables.definitions.IconResourcesKt;
import com.jalrivio.shared.domain.listings.ListingType;
import com.jalrivio.shared.domain.listings.MarginRateSelector;
import com.jalrivio.shared.domain.listings.Sorting;
import com.jalrivio.shared.domain.navigation.account.AffiliateLeaderboardArguments;
import com.jalrivio.shared.domain.navigation.account.AffiliateUsersArguments;
import com.jalrivio.shared.domain.navigation.account.NewAffiliateUsersArguments;
import com.jalrivio.shared.domain.navigation.account.RewardsArgument;

import kotlin.jvm.functions.Function0;

import org.koin.compose.KoinApplicationKt;

import q1.t2_2;

// Shared no-argument lambda; classId selects which value is produced.
public final class ProviderLambda implements Function0 {
    /**
     * Values 0 to 28 select the listed cases. Any other value, including negatives or 29 and
     * above, reaches the default branch and returns KoinApplicationKt.r().
     */
    public final int classId;

    public ProviderLambda(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Cases 0 to 3 share IconResourcesKt as their source and differ only in which
                // resource set they return.
                return IconResourcesKt.definitionIconResources();
            case 1:
                return IconResourcesKt.flagIconResources();
            case 2:
                return IconResourcesKt.paymentIconResources();
            case 3:
                return IconResourcesKt.currencyIconResources();
            case 4:
                // Cases 4 to 6 and 16 to 19 return the result of each type's createSerializer().
                return ListingType.createSerializer();
            case 5:
                return MarginRateSelector.createSerializer();
            case 6:
                return Sorting.createSerializer();
            case 7:
                // Cases 7 to 14 delegate to static methods of androidx.camera classes and return
                // whatever those methods return.
                return GuaranteedConfigurationsUtil.b();
            case 8:
                return GuaranteedConfigurationsUtil.a();
            case 9:
                return CameraCallbackMap.j();
            case 10:
                return BackportedFixQuirk.a();
            case 11:
                return DynamicRangeFormatComboRegistry.e();
            case 12:
                return DynamicRangeFormatComboRegistry.g();
            case 13:
                return DynamicRangeFormatComboRegistry.j();
            case 14:
                return PixelCopyCompat.Companion.a();
            case 15: {
                // Reading the field initializes its holder class before the value is returned.
                t2_2 local = b2.b_2.a;
                // The returned value comes from b2.a_2, not from the holder read on the line
                // above.
                return b2.a_2.d;
            }
            case 16:
                return AffiliateLeaderboardArguments.createSerializer();
            case 17:
                return AffiliateUsersArguments.createSerializer();
            case 18:
                return NewAffiliateUsersArguments.createSerializer();
            case 19:
                return RewardsArgument.createSerializer();
            case 20:
                // Cases 20 to 28 and the default each call a different static method of
                // KoinApplicationKt; for example, classId 22 yields n().
                return KoinApplicationKt.m();
            case 21:
                return KoinApplicationKt.w();
            case 22:
                return KoinApplicationKt.n();
            case 23:
                return KoinApplicationKt.q();
            case 24:
                return KoinApplicationKt.s();
            case 25:
                return KoinApplicationKt.d();
            case 26:
                return KoinApplicationKt.k();
            case 27:
                return KoinApplicationKt.t();
            case 28:
                return KoinApplicationKt.h();
            default:
                return KoinApplicationKt.r();
        }
    }
}
