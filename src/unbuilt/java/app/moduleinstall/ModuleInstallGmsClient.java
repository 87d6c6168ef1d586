/*
 * Connection-level client for the module install service in Google Play services. Its overrides
 * supply the service descriptor, the intent action that starts the service, the minimum APK
 * version and the feature list. createServiceInterface turns the bound IBinder into a
 * ModuleInstallServiceProxy. The constructor passes every argument straight to GmsClient.
 */
package app.moduleinstall;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import client.ClientSettings;

import feature.ServerFlag;

import googleapi.ConnectionCallbacks;
import googleapi.OnConnectionFailedListener;

import common.GmsClient;

import support.ModuleInstallFeatures;

public final class ModuleInstallGmsClient extends GmsClient {
    public ModuleInstallGmsClient(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener, int i2) {
        super(context, looper, i, clientSettings, connectionCallbacks, onConnectionFailedListener, i2);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
        // queryLocalInterface returns an object only when the binder lives in this process; an
        // existing proxy is reused, and otherwise a new proxy wraps the binder under the same
        // descriptor.
        return queryLocalInterface instanceof ModuleInstallServiceProxy ? (ModuleInstallServiceProxy) queryLocalInterface : new ModuleInstallServiceProxy(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 3);
    }

    @Override
    public final ServerFlag[] getFeatures() {
        // Returns the shared static array, so every call gives back the same array object.
        return ModuleInstallFeatures.FEATURES;
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        // Both capability flags are fixed at true for this service.
        return true;
    }

    @Override
    public final boolean supportsOfflineMode() {
        return true;
    }
}
