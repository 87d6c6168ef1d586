/*
 * Bundles many one-argument callbacks into one Function1 class, where a selector fixed at
 * construction picks the body that invoke runs. Selector 0 asks the package manager for activities
 * that accept ACTION_PROCESS_TEXT on plain text and keeps only those this app can launch. Every
 * other selector casts its argument to the type its target expects, forwards it to one static
 * helper and returns that helper's result unchanged. If the argument has the wrong type for the
 * chosen selector, the cast throws ClassCastException.
 */
package ui.pickers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.camera.camera2.adapter.CameraControlAdapter;
import androidx.camera.camera2.impl.CapturePipelineImpl;
import androidx.camera.camera2.impl.FlashControl;
import androidx.camera.camera2.impl.TorchControl;
import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.Result3A;
import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager;
import androidx.camera.camera2.pipe.compat.RetryingCameraStateOpener;
import androidx.camera.camera2.pipe.core.Debug;
import androidx.camera.camera2.pipe.core.ProcessingQueue;
import androidx.camera.camera2.pipe.core.PruningProcessingQueue;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.UseCaseUtil;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.config.DynamicRangeFormatComboRegistry;
import androidx.camera.video.internal.config.FormatComboRegistry;
import androidx.credentials.provider.AuthenticationAction;
import androidx.credentials.provider.CreateEntry;
import androidx.credentials.provider.CredentialEntry;
import androidx.credentials.provider.utils.BeginCreateCredentialUtil;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import com.jalrivio.shared.features.wallet.di.FeatureWalletModuleKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.androidx.fragment.koin.KoinApplicationExtKt;
import org.koin.core.module.Module;

public final class DispatchFunction1 implements Function1 {

    /**
     * Set once per instance. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, runs the default case.
     */
    public final int selector;

    public DispatchFunction1(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.selector) {
            case 0:

                Context context = (Context) p0;

                // Activities handling PROCESS_TEXT that this app may launch
                List<ResolveInfo> infos = context.getPackageManager()
                        .queryIntentActivities(
                                new Intent()
                                        .setAction(Intent.ACTION_PROCESS_TEXT)
                                        .setType("text/plain"),
                                0);
                // Sized to the query result because the filter only removes entries and keeps
                // their order.
                List<ResolveInfo> finalInfos = new ArrayList<>(infos.size());
                for (ResolveInfo info : infos) {
                    // Activities in this app's own package are kept even when not exported, and
                    // they skip the export and permission checks.
                    if (context.getPackageName().equals(info.activityInfo.packageName)) {
                        finalInfos.add(info);
                        continue;
                    }
                    // Activities from other packages are dropped unless exported, because Android
                    // does not let other apps start unexported activities.
                    if (!info.activityInfo.exported) {
                        continue;
                    }
                    final String permission = info.activityInfo.permission;
                    // If the activity declares a permission, this app must hold it; a null
                    // permission means nothing is required, so the entry is kept.
                    if (permission != null && context.checkSelfPermission(permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        continue;
                    }
                    finalInfos.add(info);
                }
                // For example, given one own-package entry, one unexported foreign entry and one
                // exported foreign entry with no permission, two entries come back in query order.
                return finalInfos;

            case 1:
                Module $this$module = (Module) p0;
                // Passes the Koin module to the wallet feature's configuration function and
                // returns its result.
                return FeatureWalletModuleKt.configureWalletModule($this$module);

            // Cases 2 through 24 only cast and forward; each helper's behaviour lives in its own
            // class.
            case 2:
                Module it = (Module) p0;
                return KoinApplicationExtKt.b(it);
            case 3:
                Result3A it2 = (Result3A) p0;
                return CameraControlAdapter.a(it2);
            case 4:
                FrameInfo frameInfo = (FrameInfo) p0;
                return CapturePipelineImpl.c(frameInfo);
            case 5:
                Throwable it3 = (Throwable) p0;
                return FlashControl.a(it3);
            case 6:
                Throwable throwable = (Throwable) p0;
                return FlashControl.c(throwable);

            case 7:
                Result3A it4 = (Result3A) p0;
                return TorchControl.b(it4);

            case 8:
                Unit unit = (Unit) p0;
                return PruningCamera2DeviceManager.b(unit);
            case 9:
                Unit unit2 = (Unit) p0;
                return RetryingCameraStateOpener.a(unit2);

            case 10:
                Pair pair = (Pair) p0;
                return Debug.c(pair);
            case 11:
                Pair pair2 = (Pair) p0;
                return Debug.a(pair2);
            case 12:
                // The argument is forwarded with no cast, so a value of any type reaches this
                // helper.
                return Debug.b(p0);
            case 13:
                List list = (List) p0;
                return ProcessingQueue.b(list);
            case 14:
                List list2 = (List) p0;
                return PruningProcessingQueue.b(list2);
            case 15:
                List list3 = (List) p0;
                return PruningProcessingQueue.c(list3);
            case 16:
                UseCase it5 = (UseCase) p0;
                return UseCaseUtil.a(it5);

            case 17:
                Void aVoid = (Void) p0;
                // A Void argument can only be null, since Void has no instances.
                return ProcessCameraProvider.Companion.b(aVoid);

            case 18:
                // Cases 18 to 24 each pass a format-combo container scope to a different static
                // helper on the dynamic-range registry, one helper per case.
                FormatComboRegistry.Builder.ContainerScope $this$NONE = (FormatComboRegistry.Builder.ContainerScope) p0;
                return DynamicRangeFormatComboRegistry.h($this$NONE);

            case 19:
                FormatComboRegistry.Builder.ContainerScope $this$SDR = (FormatComboRegistry.Builder.ContainerScope) p0;
                return DynamicRangeFormatComboRegistry.i($this$SDR);

            case 20:
                FormatComboRegistry.Builder.ContainerScope $this$HDR10 = (FormatComboRegistry.Builder.ContainerScope) p0;
                return DynamicRangeFormatComboRegistry.d($this$HDR10);

            case 21:
                FormatComboRegistry.Builder.ContainerScope $this$HDR10_PLUS = (FormatComboRegistry.Builder.ContainerScope) p0;
                return DynamicRangeFormatComboRegistry.f($this$HDR10_PLUS);

            case 22:
                FormatComboRegistry.Builder.ContainerScope $this$DOLBY_VISION_8_10 = (FormatComboRegistry.Builder.ContainerScope) p0;
                return DynamicRangeFormatComboRegistry.b($this$DOLBY_VISION_8_10);

            case 23:
                FormatComboRegistry.Builder.ContainerScope $this$DOLBY_VISION_10_10 = (FormatComboRegistry.Builder.ContainerScope) p0;
                return DynamicRangeFormatComboRegistry.c($this$DOLBY_VISION_10_10);

            case 24:
                FormatComboRegistry.Builder.ContainerScope $this$DOLBY_VISION_HDR_UNSPECIFIED_10_10 = (FormatComboRegistry.Builder.ContainerScope) p0;
                return DynamicRangeFormatComboRegistry.a($this$DOLBY_VISION_HDR_UNSPECIFIED_10_10);

            case 25:
                // Cases 25 to 28 and the default convert credential-provider entries and actions
                // through static helpers on the two credential util companions.
                CreateEntry entry = (CreateEntry) p0;
                return BeginCreateCredentialUtil.Companion.d(entry);

            case 26:
                CreateEntry entry1 = (CreateEntry) p0;
                return BeginCreateCredentialUtil.Companion.f(entry1);

            case 27:
                AuthenticationAction action = (AuthenticationAction) p0;
                return BeginGetCredentialUtil.Companion.r(action);

            case 28:
                CredentialEntry credentialEntry = (CredentialEntry) p0;
                return BeginGetCredentialUtil.Companion.t(credentialEntry);

            default:
                // Any selector without its own case ends up here and treats its argument as a
                // CredentialEntry.
                CredentialEntry credentialEntry1 = (CredentialEntry) p0;
                return BeginGetCredentialUtil.Companion.a(credentialEntry1);
        }
    }
}
