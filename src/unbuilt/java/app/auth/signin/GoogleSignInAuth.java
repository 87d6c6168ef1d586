/*
 * Builds one shared sign-in API descriptor when the class loads, from a new options builder and a
 * client builder constructed with the argument 2.
 */
package app.auth.signin;

import com.google.android.gms.internal.measurement.ib_2;

import app.auth.options.l_2;

import signinoptions.SignInOptionsBuilder;

public abstract class GoogleSignInAuth {

    public static final l_2 signInApi;

    static {
        SignInOptionsBuilder builder = new SignInOptionsBuilder();
        ib_2 clientBuilder = new ib_2(2);
        // The label string is passed along with both builders; the field is final, so this is its
        // only assignment.
        signInApi = new l_2("Auth.GOOGLE_SIGN_IN_API", clientBuilder, builder);
    }
}
