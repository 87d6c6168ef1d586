/*
 * A distinct show-request type; both arguments pass unchanged to TaggedFragmentRequest.
 */
package app.fragment.request;

import androidx.fragment.app.j0_2;

public final class ShowFragmentRequest extends TaggedFragmentRequest {
    public ShowFragmentRequest(j0_2 fragmentManager, String str) {
        super(fragmentManager, str);
    }
}
