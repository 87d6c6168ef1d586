/*
 * Casts its single argument to results.CredentialResult. It forwards that result, with the
 * captured signal, executor and callback, to a static handler in
 * CredentialProviderPlayServicesImpl and returns the handler's value.
 */
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {
    public final CredentialManagerCallback callback;
    public final Executor executor;
    public final CancellationSignal signal;

    public c_2(CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.signal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        Executor executor = this.executor;
        CredentialManagerCallback credentialManagerCallback = this.callback;
        // An argument of any other type throws ClassCastException before the handler runs; null
        // passes the cast and reaches the handler as null.
        results.CredentialResult credentialResult = (results.CredentialResult) obj;
        return CredentialProviderPlayServicesImpl.$r8$lambda$nLqf08e3fIgSrrhjRatjutfw5fE(this.signal, executor, credentialManagerCallback, credentialResult);
    }
}
