/*
 * Binder proxy for the module install service; it only passes the binder, the descriptor and the
 * int to BaseProxy.
 */
package app.moduleinstall;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.BaseProxy;

public final class ModuleInstallServiceProxy extends BaseProxy {
    public ModuleInstallServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
