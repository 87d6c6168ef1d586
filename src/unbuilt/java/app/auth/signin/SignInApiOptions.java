/*
 * Immutable sign-in options that copy a refresh flag and an account name out of a handler, with
 * value equality and hashing over both fields.
 */
package app.auth.signin;

import app.auth.options.TaggedHandler;

import java.util.Arrays;

import qc.d0_2;

import signinoptions.SignInOptionsContract;

public final class SignInApiOptions implements SignInOptionsContract {
    public static final SignInApiOptions defaultOptions;
    public final boolean forceRefresh;
    public final String accountName;

    static {
        // The default instance comes from a handler whose owner is set to false; its payload is
        // not set here.
        TaggedHandler handler = new TaggedHandler(6);
        handler.owner = false;
        defaultOptions = new SignInApiOptions(handler);
    }

    public SignInApiOptions(TaggedHandler handler) {
        // The casts throw ClassCastException if owner is not a Boolean or payload is not a String,
        // and a null owner fails when unboxed.
        this.forceRefresh = (boolean) handler.owner;
        this.accountName = (String) handler.payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignInApiOptions)) {
            return false;
        }
        SignInApiOptions options = (SignInApiOptions) obj;
        // The first comparison is always made on two nulls, and hashCode hashes the same leading
        // null, so equal objects keep equal hashes.
        return d0_2.k(null, null) && this.forceRefresh == options.forceRefresh && d0_2.k(this.accountName, options.accountName);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.forceRefresh), this.accountName});
    }
}
