/*
 * Wraps a Map so that equals, hashCode and toString all delegate to it; EMPTY wraps an
 * unmodifiable view of a new empty HashMap.
 */
package keys;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FrozenMap {
    public static final FrozenMap EMPTY;
    public final Map entries;

    public FrozenMap(Map map) {
        // The map is kept by reference, so later changes made through the caller's map show
        // through here.
        this.entries = map;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof FrozenMap)) {
            return false;
        }
        FrozenMap other = (FrozenMap) obj;
        return this.entries.equals(other.entries);
    }

    public final int hashCode() {
        return this.entries.hashCode();
    }

    public final String toString() {
        return this.entries.toString();
    }

    static {
        Map map = new HashMap();
        Map map_uml = Collections.unmodifiableMap(map);
        FrozenMap map_uml2 = new FrozenMap(map_uml);
        EMPTY = map_uml2;
    }
}
