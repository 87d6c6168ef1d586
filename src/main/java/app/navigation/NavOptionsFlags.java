/*
 * Two mutable navigation flags, launchSingleTop and restoreState, both false by default.
 */
package app.navigation;

public final class NavOptionsFlags {
    public boolean launchSingleTop = false;
    public boolean restoreState = false;
}
