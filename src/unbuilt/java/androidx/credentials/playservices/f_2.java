/*
 * A Runnable that carries only a callback. run passes it to one of thirteen static targets chosen
 * by kind and discards any result. Each target takes the callback as its sole argument, so the
 * kind value alone decides which response the callback gets.
 */
package androidx.credentials.playservices;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;

public final class f_2 implements Runnable {
    // selects which lambda body run executes
    public final int kind;
    public final CredentialManagerCallback callback;

    /**
     * kind is not checked, so any value the switch does not list reaches the
     * SignalCredentialStateController branch.
     */
    public f_2(CredentialManagerCallback credentialManagerCallback, int i) {
        this.kind = i;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final void run() {
        // Kinds 0 to 7 go to CredentialProviderPlayServicesImpl. Kinds 8 and 9 go to
        // CreatePublicKeyCredentialController, kind 10 goes to GetCredentialController, and kind
        // 11 goes through ResponseUtils.Companion.
        switch (this.kind) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c(this.callback);
                return;
            case 1:
                CredentialProviderPlayServicesImpl.$r8$lambda$v2_cK85gsZZQw32xnN1qU13GbKQ(this.callback);
                return;
            case 2:
                CredentialProviderPlayServicesImpl.$r8$lambda$eKxW_gs1lUPICybr1syVFaQsVp0(this.callback);
                return;
            case 3:
                CredentialProviderPlayServicesImpl.$r8$lambda$Qhj5bSmYMsKY2IK3G30xvMhtcXQ(this.callback);
                return;
            case 4:
                CredentialProviderPlayServicesImpl.$r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk(this.callback);
                return;
            case 5:
                CredentialProviderPlayServicesImpl.$r8$lambda$v5kLi_w59Ybz8Cu6DmJc3hm3YW4(this.callback);
                return;
            case 6:
                CredentialProviderPlayServicesImpl.$r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE(this.callback);
                return;
            case 7:
                CredentialProviderPlayServicesImpl.$r8$lambda$27hAKj8hhFiHQnNA1lTKsiG_Oxw(this.callback);
                return;
            case 8:
                CreatePublicKeyCredentialController.i(this.callback);
                return;
            case 9:
                CreatePublicKeyCredentialController.h(this.callback);
                return;
            case 10:
                GetCredentialController.d(this.callback);
                return;
            case 11:
                ((ResponseUtils.Companion) null).b(this.callback);
                return;
            // This covers kind 12 and every other unlisted value, including negatives.
            default:
                SignalCredentialStateController.g(this.callback);
                return;
        }
    }
}
