/*
 * Supplies StyleSpec.DEFAULT as the style unless an implementation overrides defaultStyle.
 */
package app.ui.style;

import styling.StyleSource;

public interface DefaultStyleProvider extends StyleSource {
    default StyleSpec defaultStyle() {
        return StyleSpec.DEFAULT;
    }
}
