/*
 * A distinct detach-request type; both arguments pass unchanged to TaggedFragmentRequest.
 */
package app.fragment.request;

import androidx.fragment.app.j0_2;

public final class DetachFragmentRequest extends TaggedFragmentRequest {
    public DetachFragmentRequest(j0_2 fragmentManager, String str) {
        super(fragmentManager, str);
    }
}
