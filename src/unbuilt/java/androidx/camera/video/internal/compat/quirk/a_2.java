/*
 * Holds several unrelated single-method callbacks in one class so that each can be passed wherever
 * its interface is expected. There are static cast and device-info helpers, an image-request
 * listener factory, a Graph POST request creator, a host check, a feature-manager completion
 * callback and an install-referrer callback. The only state is the int kind, which is fixed at
 * construction. Only onCompleted reads kind. Every other method ignores it and forwards its
 * arguments unchanged to a static method elsewhere.
 */
package androidx.camera.video.internal.compat.quirk;

import android.credentials.CreateCredentialException;
import android.credentials.CreateCredentialResponse;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialResponse;
import android.os.Build;
import android.service.credentials.BeginGetCredentialOption;

import coil.EventListener;
import coil.request.ImageRequest;

import com.jalrivio.android.app.host.HostActivity;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.InstallReferrerUtil;

import features.HostFeatureCheck;

import org.json.JSONObject;

public final class a_2 implements EventListener.Factory, HostFeatureCheck, FacebookSdk.GraphRequestCreator, FeatureManager.Callback, InstallReferrerUtil.Callback {
    // selects which callback body onCompleted runs
    public final int kind;

    /**
     * Any int is accepted and nothing checks it, so a value that onCompleted does not list
     * silently takes that method's default branch.
     */
    public a_2(int i) {
        this.kind = i;
    }

    /**
     * Each cast helper throws ClassCastException when obj has another runtime type, while null
     * passes through and is returned as null.
     */
    public static CreateCredentialException toCreateCredentialException(Object obj) {
        return (CreateCredentialException) obj;
    }

    public static CreateCredentialResponse toCreateCredentialResponse(Object obj) {
        return (CreateCredentialResponse) obj;
    }

    public static GetCredentialException toGetCredentialException(Object obj) {
        return (GetCredentialException) obj;
    }

    public static GetCredentialResponse toGetCredentialResponse(Object obj) {
        return (GetCredentialResponse) obj;
    }

    public static BeginGetCredentialOption toBeginGetCredentialOption(Object obj) {
        return (BeginGetCredentialOption) obj;
    }

    /**
     * Build.SOC_MODEL exists only from API level 31, so on older releases reading it fails at run
     * time; call this only behind an SDK level check.
     */
    public static String getSocModel() {
        return Build.SOC_MODEL;
    }

    @Override
    public boolean isHostEnabled() {
        // The host counts as enabled exactly when HostActivity.shouldKeepSplashOnScreen returns
        // true; no other condition is checked.
        return HostActivity.shouldKeepSplashOnScreen();
    }

    @Override
    public EventListener create(ImageRequest imageRequest) {
        // The request is handed on unchanged, so every instance yields the same listener for the
        // same request whatever its kind.
        return EventListener.Factory.b(imageRequest);
    }

    @Override
    public GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject jSONObject, GraphRequest.Callback callback) {
        // All four arguments go straight through in the same order, so a null token, path, body or
        // callback reaches FacebookSdk.b as given.
        return FacebookSdk.b(accessToken, str, jSONObject, callback);
    }

    @Override
    public void onCompleted(boolean z) {
        // Kinds 17 to 21 go to FacebookSdk and kinds 23 to 28 go to AppEventsManager$start$1, each
        // passing the flag through. Kind 22 has no case, so it and any other unlisted value, such
        // as 0, fall to the default branch. For example, kind 22 runs e(z).
        switch (this.kind) {
            case 17:
                FacebookSdk.g(z);
                break;
            case 18:
                FacebookSdk.f(z);
                break;
            case 19:
                FacebookSdk.a(z);
                break;
            case 20:
                FacebookSdk.c(z);
                break;
            case 21:
                FacebookSdk.h(z);
                break;
            case 23:
                AppEventsManager$start$1.j(z);
                break;
            case 24:
                AppEventsManager$start$1.n(z);
                break;
            case 25:
                AppEventsManager$start$1.l(z);
                break;
            case 26:
                AppEventsManager$start$1.i(z);
                break;
            case 27:
                AppEventsManager$start$1.p(z);
                break;
            case 28:
                AppEventsManager$start$1.c(z);
                break;
            default:
                AppEventsManager$start$1.e(z);
                break;
        }
    }

    @Override
    public void onReceiveReferrerUrl(String str) {
        // The referrer URL is passed on exactly as received, including null.
        AppEventsLoggerImpl.a(str);
    }
}
