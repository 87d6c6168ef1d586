/*
 * Routes a task failure to one of four handlers, each of which needs two extra objects besides the
 * signal, executor and callback. Those two objects are kept untyped in firstTarget and
 * secondTarget and cast back to the types that kind implies when onFailure runs. For kinds 0 and 1
 * the owning object comes first and the request second; for kinds 2 and 3 the request comes first
 * and the controller second. A mismatch between kind and the stored objects only surfaces as a
 * ClassCastException at failure time.
 */
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreatePasswordRequest;
import androidx.credentials.CreatePublicKeyCredentialRequest;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;

import java.util.concurrent.Executor;

import app.tasks.FailureListener;

public final class d_2 implements FailureListener {
    // selects which lambda body onFailure runs
    public final int kind;
    public final CredentialManagerCallback callback;
    /**
     * Holds the provider impl for kind 0, the password controller for kind 1, the public-key
     * request for kind 2, and the get request for any other kind.
     */
    public final Object firstTarget;
    /**
     * Holds the clear-state request for kind 0, the password request for kind 1, the public-key
     * controller for kind 2, and the get-credential controller for any other kind.
     */
    public final Object secondTarget;
    public final Executor executor;
    public final CancellationSignal signal;

    /**
     * The typed constructor always sets kind 0, so the compiler checks these argument types, which
     * the generic constructor cannot.
     */
    public d_2(CredentialProviderPlayServicesImpl credentialProviderPlayServicesImpl, ClearCredentialStateRequest clearCredentialStateRequest, CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.kind = 0;
        this.firstTarget = credentialProviderPlayServicesImpl;
        this.secondTarget = clearCredentialStateRequest;
        this.signal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    /**
     * The caller must supply targets whose runtime types match kind, in the order described for
     * the two target fields. Note that callback, executor and signal come here in the reverse of
     * the typed constructor's order.
     */
    public d_2(Object obj, Object obj2, CredentialManagerCallback credentialManagerCallback, Executor executor, CancellationSignal cancellationSignal, int i) {
        this.kind = i;
        this.firstTarget = obj;
        this.secondTarget = obj2;
        this.callback = credentialManagerCallback;
        this.executor = executor;
        this.signal = cancellationSignal;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kind 0 handles a clear-credential-state failure, 1 a password create, 2 a public-key
        // create, and 3 or any unlisted value a get-credential failure.
        switch (this.kind) {
            case 0:
                CredentialProviderPlayServicesImpl credentialProviderPlayServicesImpl = (CredentialProviderPlayServicesImpl) this.firstTarget;
                ClearCredentialStateRequest clearCredentialStateRequest = (ClearCredentialStateRequest) this.secondTarget;
                Executor executor = this.executor;
                CredentialManagerCallback credentialManagerCallback = this.callback;
                // The signal sits between the request and the executor, and the exception is
                // passed last.
                CredentialProviderPlayServicesImpl.$r8$lambda$1UTL_i4hwhJk_BYM4Zcx0ZRJ19w(credentialProviderPlayServicesImpl, clearCredentialStateRequest, this.signal, executor, credentialManagerCallback, exc);
                return;
            case 1:
                CreatePasswordCredentialController createPasswordCredentialController = (CreatePasswordCredentialController) this.firstTarget;
                CreatePasswordRequest createPasswordRequest = (CreatePasswordRequest) this.secondTarget;
                Executor executor2 = this.executor;
                CancellationSignal cancellationSignal = this.signal;
                // From kind 1 onward the callback precedes the executor and the signal comes after
                // it, unlike the kind 0 handler.
                CreatePasswordCredentialController.f(createPasswordCredentialController, createPasswordRequest, this.callback, executor2, cancellationSignal, exc);
                return;
            case 2:
                // The target order is reversed here: the request is first and the controller
                // second, matching the static method's parameter order.
                CreatePublicKeyCredentialRequest createPublicKeyCredentialRequest = (CreatePublicKeyCredentialRequest) this.firstTarget;
                CreatePublicKeyCredentialController createPublicKeyCredentialController = (CreatePublicKeyCredentialController) this.secondTarget;
                Executor executor3 = this.executor;
                CancellationSignal cancellationSignal2 = this.signal;
                CreatePublicKeyCredentialController.k(createPublicKeyCredentialRequest, createPublicKeyCredentialController, this.callback, executor3, cancellationSignal2, exc);
                return;
            // An out-of-range kind is treated as a get-credential failure, so wrong targets fail
            // on the cast below.
            default:
                GetCredentialRequest getCredentialRequest = (GetCredentialRequest) this.firstTarget;
                GetCredentialController getCredentialController = (GetCredentialController) this.secondTarget;
                Executor executor4 = this.executor;
                CancellationSignal cancellationSignal3 = this.signal;
                GetCredentialController.g(getCredentialRequest, getCredentialController, this.callback, executor4, cancellationSignal3, exc);
                return;
        }
    }
}
