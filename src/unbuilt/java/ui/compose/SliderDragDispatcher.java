/*
 * Function1 with two uses chosen by kind: kind 0 applies a drag delta to a ChannelHost's offset,
 * clamped between 0 and its maximum, and returns the delta actually applied; any other kind opens
 * a deep link on a HostActivity with the given string.
 */
package ui.compose;

import com.jalrivio.android.app.host.HostActivity;

import kotlin.jvm.functions.Function1;

public final class SliderDragDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public SliderDragDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
        case 0:
            ChannelHost _this = (ChannelHost) this.target;

            // value must be a Float here, and a String in the default branch.
            float delta = (Float) value;

            float newH1 = _this.offset.f() + delta;

            float maxHeight = _this.maximum.f();

            // Example: offset 90, maximum 100 and delta 25 give 115, so delta becomes 10 and
            // offset ends at 100; offset 5 with delta -8 gives -3, so delta becomes -5.
            if (newH1 > maxHeight) {
                delta = maxHeight - _this.offset.f();
            } else if (newH1 < 0.0f) {
                delta = -_this.offset.f();
            }
            _this.offset.g(_this.offset.f() + delta);
            return Float.valueOf(delta);
        default:
            return HostActivity.openDeepLink((HostActivity) this.target, (String) value);
        }
    }
}
