/*
 * Defers one of two computations until invoke is called, selected by which constructor built the
 * instance. The first form resolves encoder profiles from a CameraInfo, two ints and a
 * VideoEncoderInfo.Finder. The second builds an error message from a parser's expected text and a
 * slice of the input.
 */
package androidx.camera.video;

import androidx.camera.core.CameraInfo;
import androidx.camera.video.internal.encoder.VideoEncoderInfo;

import kotlin.jvm.functions.Function0;

import parser.StringLiteralParser;

public final class a_2 implements Function0 {
    public final int $arity;
    public final Object f$0;
    public final Object f$1;
    public final int f$2;
    public final int f$3;

    /**
     * Stores the finder in f$1 and the ints in f$2 and f$3, an order that differs from the
     * parameters. invoke passes them back as CameraInfo, i, i2, finder.
     */
    public a_2(CameraInfo cameraInfo, int i, int i2, VideoEncoderInfo.Finder finder) {
        this.$arity = 0;
        this.f$0 = cameraInfo;
        this.f$1 = finder;
        this.f$2 = i;
        this.f$3 = i2;
    }

    public a_2(StringLiteralParser parser, CharSequence input, int start, int offset) {
        this.$arity = 1;
        this.f$0 = parser;
        this.f$1 = input;
        this.f$2 = start;
        this.f$3 = offset;
    }

    @Override
    public final Object invoke() {
        switch(this.$arity) {
            case 0:
                return EncoderProfilesResolverFactory.a((CameraInfo) this.f$0, this.f$2, this.f$3, (VideoEncoderInfo.Finder) this.f$1);
            default:
                {
                    StringLiteralParser parser = (StringLiteralParser) this.f$0;
                    CharSequence input = (CharSequence) this.f$1;
                    String expected = parser.expected;
                    int start = this.f$2;
                    // The slice runs from start to start + offset + 1, so it holds offset + 1
                    // characters. Start 3 and offset 2 give characters 3 to 5. subSequence throws
                    // IndexOutOfBoundsException if that end passes the input's length.
                    return "Expected " + expected + " but got " + input.subSequence(start, this.f$3 + start + 1).toString();
                }
        }
    }
}
