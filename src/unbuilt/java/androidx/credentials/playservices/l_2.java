/*
 * Casts its single argument to Boolean and forwards it, with the captured signal, executor and
 * callback, to a static handler in CredentialProviderPlayServicesImpl, returning the handler's
 * value.
 */
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class l_2 implements Function1 {
    public final CredentialManagerCallback callback;
    public final Executor executor;
    public final CancellationSignal signal;

    public l_2(CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.signal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        Executor executor = this.executor;
        CredentialManagerCallback credentialManagerCallback = this.callback;
        // A non-Boolean argument throws ClassCastException. A null argument passes the cast,
        // because no unboxing happens here, and reaches the handler as null.
        Boolean bool = (Boolean) obj;
        return CredentialProviderPlayServicesImpl.$r8$lambda$pdpGIYvPEfq_hpYnJSMZXGd3BSQ(this.signal, executor, credentialManagerCallback, bool);
    }
}
