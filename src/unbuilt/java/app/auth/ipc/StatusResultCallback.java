/*
 * Binder callback interface with four methods, each receiving a Status together with one result
 * type: data, credential, list or payload.
 */
package app.auth.ipc;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import ipcresult.CredentialResult;
import ipcresult.DataResult;
import ipcresult.ListResult;
import ipcresult.PayloadResult;

public interface StatusResultCallback extends IInterface {

    void onDataResult(Status status, DataResult result);

    void onDetailResult(Status status, CredentialResult result);

    void onListResult(Status status, ListResult result);

    void onPayloadResult(Status status, PayloadResult result);
}
