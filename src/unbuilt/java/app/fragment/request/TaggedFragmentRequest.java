/*
 * Abstract middle type for the attach, detach, hide, pop and show requests, adding nothing to
 * FragmentRequest.
 */
package app.fragment.request;

import androidx.fragment.app.j0_2;

public abstract class TaggedFragmentRequest extends FragmentRequest {
    public TaggedFragmentRequest(j0_2 fragmentManager, String str) {
        super(fragmentManager, str);
    }
}
