/*
 * Stands in for several no-argument lambdas that all capture the same executor and callback pair.
 * invoke picks one of eleven static targets by kind, passes the pair on and returns whatever that
 * target returns. Nothing is computed locally, so the meaning of each kind lives entirely in the
 * target it selects.
 */
package androidx.credentials.playservices;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    // selects which lambda body invoke runs
    public final int kind;
    public final CredentialManagerCallback callback;
    public final Executor executor;

    /**
     * The argument order is executor, callback, kind, which differs from the field order, so call
     * sites must follow this signature rather than the field list.
     */
    public a_2(Executor executor, CredentialManagerCallback credentialManagerCallback, int i) {
        this.kind = i;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 6 go to CredentialProviderPlayServicesImpl. Kinds 7 and 8 go to
        // CreatePublicKeyCredentialController and kind 9 goes to GetCredentialController. Every
        // target receives executor first and callback second.
        switch (this.kind) {
            case 0:
                return CredentialProviderPlayServicesImpl.$r8$lambda$xrkLPQ171M9o_LLsi3Kz8A_1kSE(this.executor, this.callback);
            case 1:
                return CredentialProviderPlayServicesImpl.$r8$lambda$xgrl6ZZEG6yNGAU_HQNbfaxXN8I(this.executor, this.callback);
            case 2:
                return CredentialProviderPlayServicesImpl.$r8$lambda$deaEx7cFJz8WB4dww9fPUSax2YE(this.executor, this.callback);
            case 3:
                return CredentialProviderPlayServicesImpl.$r8$lambda$VsxIaY9CMEklHrOXk5cdkiRsqcE(this.executor, this.callback);
            case 4:
                return CredentialProviderPlayServicesImpl.$r8$lambda$mCecmz7sSDa7vQZdPoDQHAX0H3U(this.executor, this.callback);
            case 5:
                return CredentialProviderPlayServicesImpl.$r8$lambda$o_KQtBV8bzJ_YUpu54q6ta2QxDQ(this.executor, this.callback);
            case 6:
                return CredentialProviderPlayServicesImpl.$r8$lambda$NFvwqGaQl8vK3ul8X_0RI454oIM(this.executor, this.callback);
            case 7:
                return CreatePublicKeyCredentialController.x(this.executor, this.callback);
            case 8:
                return CreatePublicKeyCredentialController.w(this.executor, this.callback);
            case 9:
                return GetCredentialController.f(this.executor, this.callback);
            // Any kind above 9 or below 0 lands here.
            default:
                return ((ResponseUtils.Companion) null).d(this.executor, this.callback);
        }
    }
}
