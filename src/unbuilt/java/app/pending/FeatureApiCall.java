/*
 * Runs a remote operation taken from a JobCanceller registration and routes its outcome into a
 * TaskBridge completion source. The feature list, auto-resolve flag and method type are all read
 * from that registration. A failure Status is turned into an exception by the converter, and a
 * RemoteException becomes a status-19 Status first. A DeadObjectException escapes execute so the
 * caller can handle the lost connection.
 */
package app.pending;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.api.RequestParams;
import app.auth.options.TaggedHolder;
import app.errors.ExceptionConverter;
import app.features.ServerFlag;
import app.jobs.JobCanceller;
import app.tasks.TaskBridge;
import i1.l_2;

import java.util.Map;

public final class FeatureApiCall extends FeatureCheckingCall {
    public final StatusConverter converter;
    public final JobCanceller registration;
    public final TaskBridge completionSource;

    public FeatureApiCall(
            int requestCode,
            JobCanceller registration,
            TaskBridge completionSource,
            ExceptionConverter converter
    ) {
        super(requestCode);
        this.completionSource = completionSource;
        this.registration = registration;
        this.converter = converter;
        // The combination is rejected at construction, so no instance with request code 2 ever
        // auto-resolves.
        if (requestCode == 2 && registration.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void setFailedStatus(Status status) {
        completionSource.trySetException(converter.getException(status));
    }

    @Override
    public final void setFailedException(Exception exception) {
        completionSource.trySetException(exception);
    }

    @Override
    public final void run(TaggedHolder taskByApi, boolean z) {
        ((Map) taskByApi.extra).put(this.completionSource, Boolean.valueOf(z));
        this.completionSource.source.addOnCompleteListener(new l_2(taskByApi, this.completionSource));
    }

    @Override
    public final void execute(ClientContext clientContext) throws DeadObjectException {
        try {
            // The registration nests a second JobCanceller whose value is the RemoteOperation;
            // that operation receives the client params and completion source and completes the
            // source itself.
            JobCanceller operation = (JobCanceller) this.registration.nested;
            RequestParams requestParams = clientContext.client;
            ((RemoteOperation) operation.value).accept(requestParams, this.completionSource);
        } catch (DeadObjectException e) {
            // A dead remote object is left to the caller
            throw e;
        } catch (RemoteException e) {
            // DeadObjectException extends RemoteException, so its catch must come first or a lost
            // connection would be turned into this status-19 failure.
            setFailedStatus(RemoteCall.toStatus(e));
        } catch (RuntimeException e) {
            // Runtime errors from the operation fail the task directly, with no status conversion.
            this.completionSource.trySetException(e);
        }
    }

    @Override
    public final ServerFlag[] getFeatures(ClientContext clientContext) {
        // The client context is ignored; the same array comes back for every client.
        return (ServerFlag[]) this.registration.value;
    }

    @Override
    public final boolean shouldAutoResolve(ClientContext clientContext) {
        return this.registration.autoResolve;
    }

    @Override
    public final int getMethodType(ClientContext clientContext) {
        return this.registration.methodType;
    }
}
