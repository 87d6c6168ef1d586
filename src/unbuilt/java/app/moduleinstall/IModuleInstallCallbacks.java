/*
 * Binder interface with two result callbacks; each delivers a Status with either a module
 * availability response or an install status response.
 */
package app.moduleinstall;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import responses.ModuleAvailabilityResponse;
import responses.ModuleInstallStatusResponse;

public interface IModuleInstallCallbacks extends IInterface {
    void onModuleAvailability(Status status, ModuleAvailabilityResponse moduleAvailabilityResponse);

    void onModuleInstallStatus(Status status, ModuleInstallStatusResponse moduleInstallStatusResponse);
}
