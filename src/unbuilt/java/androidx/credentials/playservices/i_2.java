/*
 * One class serves two interfaces by reusing four untyped slots whose meaning depends on which
 * interface method is called. As a failure listener it sends the owner, signal, executor, callback
 * and exception to one of two handlers picked by kind. As a completion listener it ignores kind
 * and passes two strings, a logger, a status callback and the bundle to LoginManager.c. Which
 * interface an instance serves decides the types its slots must hold.
 */
package androidx.credentials.playservices;

import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

import com.facebook.LoginStatusCallback;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;

import java.util.concurrent.Executor;

import app.tasks.FailureListener;

public final class i_2 implements FailureListener, PlatformServiceClient.CompletedListener {
    // selects which lambda body onFailure runs
    public final int kind;
    public final Object ownerOrText;
    public final Object signalOrLogger;
    public final Object executorOrStatusCallback;
    public final Object callbackOrText;

    /**
     * Slots are stored in the order given; their types are checked only when one of the listener
     * methods casts them.
     */
    public i_2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.ownerOrText = obj;
        this.signalOrLogger = obj2;
        this.executorOrStatusCallback = obj3;
        this.callbackOrText = obj4;
    }

    @Override
    public void completed(Bundle bundle) {
        // kind is ignored here. The first and fourth slots must be Strings and the middle two a
        // LoginLogger and a LoginStatusCallback, or a cast throws.
        LoginManager.c((String) this.ownerOrText, (LoginLogger) this.signalOrLogger, (LoginStatusCallback) this.executorOrStatusCallback, (String) this.callbackOrText, bundle);
    }

    @Override
    public void onFailure(Exception exc) {
        // Kind 0 goes to CredentialProviderPlayServicesImpl and any other value goes to
        // CredentialProviderGetDigitalCredentialController. In both cases the slots must hold the
        // owner, a CancellationSignal, an Executor and a CredentialManagerCallback.
        switch (this.kind) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$KPnyPsbzUo0kEQwputkdgA68I1Y((CredentialProviderPlayServicesImpl) this.ownerOrText, (CancellationSignal) this.signalOrLogger, (Executor) this.executorOrStatusCallback, (CredentialManagerCallback) this.callbackOrText, exc);
                return;
            default:
                CredentialProviderGetDigitalCredentialController.f((CredentialProviderGetDigitalCredentialController) this.ownerOrText, (CancellationSignal) this.signalOrLogger, (Executor) this.executorOrStatusCallback, (CredentialManagerCallback) this.callbackOrText, exc);
                return;
        }
    }
}
