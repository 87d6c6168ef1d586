/*
 * Empty class whose two constructors do nothing; the int argument is ignored.
 */
package support;

public class Placeholder {
    public Placeholder() {}
    public Placeholder(int unused) {}
}
