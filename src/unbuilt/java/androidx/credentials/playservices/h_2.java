/*
 * Casts its single argument to Void and forwards it, with the captured signal, executor and
 * callback, to a static handler in CredentialProviderPlayServicesImpl, returning the handler's
 * value.
 */
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1 {
    public final CredentialManagerCallback callback;
    public final Executor executor;
    public final CancellationSignal signal;

    public h_2(CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.signal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        Executor executor = this.executor;
        CredentialManagerCallback credentialManagerCallback = this.callback;
        // Void has no instances, so only null passes this cast; any non-null argument throws
        // ClassCastException before the handler runs.
        Void voidR = (Void) obj;
        return CredentialProviderPlayServicesImpl.$r8$lambda$CkXA6uyZF5r3Uy4uE_kF2MrG3TY(this.signal, executor, credentialManagerCallback, voidR);
    }
}
