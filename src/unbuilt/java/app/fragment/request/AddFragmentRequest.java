/*
 * A distinct add-request type; the manager and string go straight to FragmentRequest.
 */
package app.fragment.request;

import androidx.fragment.app.j0_2;

public final class AddFragmentRequest extends FragmentRequest {

    public AddFragmentRequest(j0_2 fragmentManager, String str) {
        super(fragmentManager, str);
    }
}
