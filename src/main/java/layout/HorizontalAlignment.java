/*
 * Places a child either centred or at the start, chosen by the kind code: CENTER uses 0 and START
 * uses 1, and any kind other than 0 behaves as start in both align and toString.
 */
package layout;

public final class HorizontalAlignment implements Aligner {
    public static final HorizontalAlignment CENTER;
    public static final HorizontalAlignment START;

    public final int kind;

    static {
        CENTER = new HorizontalAlignment(0);
        START = new HorizontalAlignment(1);
    }

    public HorizontalAlignment(int kind) {
        this.kind = kind;
    }

    @Override
    public final int align(int width, int childWidth, int layoutDirection, int index) {
        switch(kind) {
        case 0:
            // Halves use integer division after layoutDirection and index are subtracted from
            // width: width 100, child 20, others 0 gives 50 - 10 = 40.
            return (width - layoutDirection - index) / 2 - childWidth / 2;
        default:
            return 0;
        }
    }

    @Override
    public final String toString() {
        switch(kind) {
        case 0:
            return "Center";
        default:
            return "Start";
        }
    }
}
