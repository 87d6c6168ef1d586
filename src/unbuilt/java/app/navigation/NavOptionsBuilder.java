/*
 * Holds mutable navigation option fields plus one animation-options object; the constructor sets
 * popUpToId and all four animation ids to -1, and the remaining fields keep Java defaults (false,
 * null).
 */
package app.navigation;

public final class NavOptionsBuilder {

    public int popUpToId;
    public String popUpToRoute;
    public boolean popUpToInclusive;
    public boolean popUpToSaveState;
    public boolean restoreState;
    public boolean singleTop;
    /**
     * Final, so this reference is fixed at construction; only the fields of the object it points
     * to can change afterwards.
     */
    public final NavAnimOptions builder;

    public NavOptionsBuilder() {
        // Animation ids start at -1, the same unset marker used for popUpToId.
        NavAnimOptions options = new NavAnimOptions();
        options.enterAnim = -1;
        options.exitAnim = -1;
        options.popEnterAnim = -1;
        options.popExitAnim = -1;
        builder = options;
        popUpToId = -1;
    }
}
