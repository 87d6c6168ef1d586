/*
 * Adapts a task failure into one of four handlers picked by kind. It captures the cancellation
 * signal, executor and callback that each handler needs alongside the exception. The handlers all
 * take the same four arguments in the same order: signal, executor, callback, exception.
 */
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import java.util.concurrent.Executor;

import app.tasks.FailureListener;

public final class b_2 implements FailureListener {
    // selects which lambda body onFailure runs
    public final int kind;
    public final CredentialManagerCallback callback;
    public final Executor executor;
    public final CancellationSignal signal;

    /**
     * The parameter order is signal, executor, callback, kind. The b_2 class in this package's
     * other variants orders them differently, so match this signature exactly.
     */
    public b_2(CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback, int i) {
        this.kind = i;
        this.signal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kind 0 goes to CredentialProviderPlayServicesImpl, 1 to
        // CreateDigitalCredentialController and 2 to
        // CredentialProviderCreateRestoreCredentialController. Kind 3, or any unlisted value, goes
        // to CredentialProviderGetRestoreCredentialController.
        switch (this.kind) {
            case 0:
                // The fields are copied into locals before the call, and the exception is passed
                // last, unchanged.
                Executor executor = this.executor;
                CredentialManagerCallback credentialManagerCallback = this.callback;
                CredentialProviderPlayServicesImpl.$r8$lambda$Z8tlc7Lp2cNhbHTy0dCxp0FF7rQ(this.signal, executor, credentialManagerCallback, exc);
                return;
            case 1:
                Executor executor2 = this.executor;
                CredentialManagerCallback credentialManagerCallback2 = this.callback;
                CreateDigitalCredentialController.g(this.signal, executor2, credentialManagerCallback2, exc);
                return;
            case 2:
                Executor executor3 = this.executor;
                CredentialManagerCallback credentialManagerCallback3 = this.callback;
                CredentialProviderCreateRestoreCredentialController.k(this.signal, executor3, credentialManagerCallback3, exc);
                return;
            // Because this is the default branch, an out-of-range kind such as 7 is handled as a
            // restore-get failure rather than rejected.
            default:
                Executor executor4 = this.executor;
                CredentialManagerCallback credentialManagerCallback4 = this.callback;
                CredentialProviderGetRestoreCredentialController.j(this.signal, executor4, credentialManagerCallback4, exc);
                return;
        }
    }
}
