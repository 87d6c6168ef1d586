package app.anim;

public abstract class Unspecified {
    // Integer.MIN_VALUE packed into both halves
    public static final long UNSPECIFIED_SIZE;

    static {
        long value = Integer.MIN_VALUE;
        UNSPECIFIED_SIZE = value & 0xffffffffL | value << 32;
    }
}
