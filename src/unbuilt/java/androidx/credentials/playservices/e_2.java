/*
 * Defers the handling of a stored exception: it captures the exception, executor and callback, and
 * on invoke hands them to one of four static handlers chosen by kind, returning that handler's
 * value. The two constructors differ only in argument order and in whether kind is fixed or
 * supplied.
 */
package androidx.credentials.playservices;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0 {
    // selects which lambda body invoke runs
    public final int kind;
    public final CredentialManagerCallback callback;
    public final Exception exception;
    public final Executor executor;

    /**
     * This constructor always sets kind 0, so it can only reach the
     * CredentialProviderPlayServicesImpl handler.
     */
    public e_2(Exception exc, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.kind = 0;
        this.exception = exc;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to CredentialProviderPlayServicesImpl, 1 to the digital-credential
        // controller and 2 to the restore-create controller. Any other kind goes to the
        // restore-get controller. Every target receives the arguments as exception, executor,
        // callback.
        switch (this.kind) {
            case 0:
                Exception exc = this.exception;
                Executor executor = this.executor;
                CredentialManagerCallback credentialManagerCallback = this.callback;
                return CredentialProviderPlayServicesImpl.$r8$lambda$I96JcpYfaG8OJdM_2J7UmFIJHiE(exc, executor, credentialManagerCallback);
            case 1:
                CredentialManagerCallback credentialManagerCallback2 = this.callback;
                return CreateDigitalCredentialController.m(this.exception, this.executor, credentialManagerCallback2);
            case 2:
                CredentialManagerCallback credentialManagerCallback3 = this.callback;
                return CredentialProviderCreateRestoreCredentialController.e(this.exception, this.executor, credentialManagerCallback3);
            default:
                CredentialManagerCallback credentialManagerCallback4 = this.callback;
                return CredentialProviderGetRestoreCredentialController.c(this.exception, this.executor, credentialManagerCallback4);
        }
    }

    /**
     * The argument order here is executor, callback, exception, kind. Passing kind 0 gives the
     * same behaviour as the three-argument constructor.
     */
    public e_2(Executor executor, CredentialManagerCallback credentialManagerCallback, Exception exc, int i) {
        this.kind = i;
        this.executor = executor;
        this.callback = credentialManagerCallback;
        this.exception = exc;
    }
}
