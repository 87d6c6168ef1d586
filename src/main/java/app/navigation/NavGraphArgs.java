/*
 * Mutable holder that pairs a route name with an untyped argument list, which starts out empty.
 */
package app.navigation;

import java.util.ArrayList;

public final class NavGraphArgs {
    public final ArrayList arguments;
    public String routeName;
    {
        arguments = new ArrayList();
    }
}
