/*
 * Receives module install callbacks over Binder and uses them to complete a task. onTransact reads
 * the incoming Parcel according to the transaction code and checks that all of its data was
 * consumed. It then sends code 1 to onModuleAvailability and code 2 to onModuleInstallStatus.
 * Codes 3 and 4 have their data read and then throw, and any other code returns false. A callback
 * completes taskSource only when callbackKind matches its own kind, so each stub instance answers
 * just one of the two calls.
 */
package app.moduleinstall;

import android.os.Parcel;

import app.tasks.TaskBridge;

import com.google.android.gms.common.api.Status;

import binder.ServiceStub;

import util.TaskCompleter;

import support.ParcelReader;

import responses.ModuleAvailabilityResponse;
import responses.ModuleInstallResponse;
import responses.ModuleInstallStatusResponse;

public final class ModuleInstallCallbackStub extends ServiceStub implements IModuleInstallCallbacks {
    public final TaskBridge taskSource;
    // Selects which callback this stub answers: 0 for availability, 1 for install status
    public final int callbackKind;

    /**
     * The ModuleInstallClient argument is not stored; only the task and the kind are kept.
     */
    public ModuleInstallCallbackStub(ModuleInstallClient moduleInstallClient, TaskBridge taskCompletionSource0, int taskCompletionSource) {
        // Registers under the IModuleInstallCallbacks descriptor; the 3 is passed through to
        // ServiceStub unchanged.
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 3);
        this.callbackKind = taskCompletionSource;
        this.taskSource = taskCompletionSource0;
    }

    @Override
    public void onModuleAvailability(Status status, ModuleAvailabilityResponse moduleAvailabilityResponse) {
        // Kind 0 passes the status and the response to TaskCompleter along with taskSource; any
        // other kind throws, so a stub built with kind 1 rejects an availability callback.
        switch (this.callbackKind) {
            case 0:
                TaskCompleter.setResult(status, moduleAvailabilityResponse, this.taskSource);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // The nested checks route the codes: 1 falls through to the availability read at the end,
        // 2 to the install status read, 3 and 4 read their data and then throw, and any other code
        // returns false to report it as unhandled.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return false;
                    }
                    Status status = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
                    ParcelReader.checkDataConsumed(parcel);
                    throw new UnsupportedOperationException();
                }
                Status status2 = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
                ModuleInstallResponse moduleInstallResponse = (ModuleInstallResponse) ParcelReader.readTyped(parcel, ModuleInstallResponse.CREATOR);
                ParcelReader.checkDataConsumed(parcel);
                throw new UnsupportedOperationException();
            }
            // Code 2 reads the Status and then the install status response, in that order,
            // matching the layout of the incoming parcel.
            Status status3 = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
            ModuleInstallStatusResponse moduleInstallStatusResponse = (ModuleInstallStatusResponse) ParcelReader.readTyped(parcel, ModuleInstallStatusResponse.CREATOR);
            ParcelReader.checkDataConsumed(parcel);
            onModuleInstallStatus(status3, moduleInstallStatusResponse);
            return true;
        }
        Status status4 = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
        ModuleAvailabilityResponse moduleAvailabilityResponse = (ModuleAvailabilityResponse) ParcelReader.readTyped(parcel, ModuleAvailabilityResponse.CREATOR);
        ParcelReader.checkDataConsumed(parcel);
        onModuleAvailability(status4, moduleAvailabilityResponse);
        return true;
    }

    @Override
    public void onModuleInstallStatus(Status status, ModuleInstallStatusResponse moduleInstallStatusResponse) {
        // Only kind 1 completes the task here; for example, a stub built with kind 0 throws if
        // this callback arrives.
        switch (this.callbackKind) {
            case 1:
                TaskCompleter.setResult(status, moduleInstallStatusResponse, this.taskSource);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
