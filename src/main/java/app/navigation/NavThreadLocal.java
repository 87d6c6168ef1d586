/*
 * Has no members; loading the class only constructs a single ThreadLocal instance.
 */
package app.navigation;

public final class NavThreadLocal {

    static {
        new ThreadLocal<>();
    }
}
