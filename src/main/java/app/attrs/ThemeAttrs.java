/*
 * Holds two fixed arrays of Android attribute ids. The basic array leaves out the id attribute
 * that the full array includes.
 */
package app.attrs;

public abstract class ThemeAttrs {

    public static final int[] attrsFull = new int[]{
            android.R.attr.name,
            android.R.attr.id,
            android.R.attr.tag
    };

    public static final int[] attrsBasic = new int[]{
            android.R.attr.name,
            android.R.attr.tag
    };
}
