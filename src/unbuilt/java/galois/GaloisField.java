/*
 * Arithmetic in a binary finite field of a given size, defined by a reduction polynomial. The
 * constructor fills an exponent table and its inverse logarithm table once, and multiply turns a
 * product into a sum of logarithms looked up in them. Six shared instances cover sizes from 16 to
 * 4096. The tables are public arrays and must not be changed after construction, since multiply
 * reads them directly.
 */
package galois;

// x^12 + x^6 + x^5 + x^3 + 1
// x^10 + x^3 + 1
// x^6 + x + 1
// x^4 + x + 1
// x^8 + x^4 + x^3 + x^2 + 1
// x^8 + x^5 + x^3 + x^2 + 1
public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_256_NONPRIMITIVE = new GaloisField(0x011d, 256, 0);
    public static final GaloisField FIELD_256 = new GaloisField(0x012d, 256, 1);
    public final IndicatorAnimationState zeroPoly;
    public final int[] expTable;
    public final int[] logTable;
    public final int primitivePoly;
    public final int size;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int b) {
        this.primitivePoly = primitive;
        this.size = size;
        this.generatorBase = b;

        this.expTable = new int[size];
        this.logTable = new int[size];
        // expTable[i] holds the generator raised to the power i: each step doubles x and, once x
        // reaches size, XORs in the polynomial and masks to size - 1.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            // Example in FIELD_16: after 8, x doubles to 16, 16 ^ 19 = 3, and masking leaves 3, so
            // the table starts 1, 2, 4, 8, 3.
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Only indices 0 to size - 2 are inverted, so logarithms stay below size - 1, the modulus
        // used in multiply.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        // logTable[0] == 0 but this should never be used
        this.zeroPoly = new IndicatorAnimationState(this, new int[]{0});
    }

    public final int multiply(int a, int b) {
        // Zero has no logarithm, so either zero factor returns 0 before any table lookup.
        if (a == 0 || b == 0) {
            return 0;
        }
        // Example in FIELD_16: logarithms 10 and 9 sum to 19, 19 % 15 = 4, and expTable[4] is 3.
        int logSum = logTable[a] + logTable[b];
        return expTable[logSum % (size - 1)];
    }

    @Override
    public final String toString() {
        // FIELD_16 prints as GF(0x13,16).
        return "GF(0x" +
                Integer.toHexString(primitivePoly) +
                ',' +
                size +
                ')';
    }
}
