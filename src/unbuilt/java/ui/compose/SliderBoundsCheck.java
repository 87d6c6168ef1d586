/*
 * Bounds test on a ChannelHost: kind 0 reports whether the offset is below the maximum, any other
 * kind whether it is above zero. With offset 0 and maximum 100, kind 0 gives true and kind 1 gives
 * false.
 */
package ui.compose;

import kotlin.jvm.functions.Function0;

public final class SliderBoundsCheck implements Function0 {
    public final int kind;
    public final ChannelHost owner;

    public SliderBoundsCheck(ChannelHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChannelHost _this = this.owner;
                return _this.offset.f() < _this.maximum.f();
            default:
                ChannelHost _this1 = this.owner;
                return _this1.offset.f() > 0.0f;
        }
    }
}
