/*
 * A distinct hide-request type; both arguments pass unchanged to TaggedFragmentRequest.
 */
package app.fragment.request;

import androidx.fragment.app.j0_2;

public final class HideFragmentRequest extends TaggedFragmentRequest {

    public HideFragmentRequest(j0_2 fragmentManager, String str) {
        super(fragmentManager, str);
    }
}
