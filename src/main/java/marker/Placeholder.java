/*
 * Empty class; both constructors do nothing, and the int is ignored.
 */
package marker;

public class Placeholder {
    public Placeholder() {}

    public Placeholder(int i) {}
}
