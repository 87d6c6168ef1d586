/*
 * Pairs a name string with the Background animation spec it labels.
 */
package keyframes;

public final class NamedAnimation {
    public final String name;
    public final Background spec;

    public NamedAnimation(String str, Background background) {
        this.name = str;
        this.spec = background;
    }
}
