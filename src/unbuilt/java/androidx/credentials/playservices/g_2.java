/*
 * A Runnable that delivers a stored exception together with a callback to one of four static
 * handlers picked by kind. Both values are fixed at construction, so the same instance reports the
 * same failure each time it runs.
 */
package androidx.credentials.playservices;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

public final class g_2 implements Runnable {
    // selects which lambda body run executes
    public final int kind;
    public final CredentialManagerCallback callback;
    public final Exception exception;

    /**
     * The exception may be of any subtype, and its type is handled by the chosen target, not here.
     */
    public g_2(CredentialManagerCallback credentialManagerCallback, Exception exc, int i) {
        this.kind = i;
        this.callback = credentialManagerCallback;
        this.exception = exc;
    }

    @Override
    public final void run() {
        // Kind 0 goes to CredentialProviderPlayServicesImpl, 1 to the digital-credential
        // controller and 2 to the restore-create controller. Any other kind goes to the
        // restore-get controller, and each receives the callback before the exception.
        switch (this.kind) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(this.callback, this.exception);
                return;
            case 1:
                CreateDigitalCredentialController.e(this.callback, this.exception);
                return;
            case 2:
                CredentialProviderCreateRestoreCredentialController.g(this.callback, this.exception);
                return;
            default:
                CredentialProviderGetRestoreCredentialController.i(this.callback, this.exception);
                return;
        }
    }
}
