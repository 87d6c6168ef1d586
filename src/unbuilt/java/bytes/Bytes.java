package bytes;

import java.util.Arrays;

import encoding.ByteEncoding;

public final class Bytes {
    public final byte[] data;

    /**
     * Copies only the first length bytes, so later writes to the source array don't reach this
     * object. A negative length, or one past the end of bytes, throws.
     */
    public Bytes(byte[] bytes, int length) {
        // copy the data so that it doesn't change
        this.data = new byte[length];
        System.arraycopy(bytes, 0, this.data, 0, length);
    }

    /**
     * Returns a new Bytes object holding a copy of the given data.
     */
    public static Bytes wrap(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }

        return new Bytes(data, data.length);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Bytes)) {
            return false;
        }

        byte[] other = ((Bytes) obj).data;

        // Equality goes by content, as hashCode does, so equal byte runs act as one map key.
        return Arrays.equals(other, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return "Bytes(" + ByteEncoding.encode(this.data) + ")";
    }
}
