/*
 * A distinct replace-request type; both arguments pass unchanged to FragmentRequest.
 */
package app.fragment.request;

import androidx.fragment.app.j0_2;

public final class ReplaceFragmentRequest extends FragmentRequest {

    public ReplaceFragmentRequest(j0_2 fragmentManager, String str) {
        super(fragmentManager, str);
    }
}
