/*
 * Appends chars whose values are base-900 codewords, plus mode marker chars, to a caller's
 * StringBuilder. encodeChunk packs raw bytes and decodeChunk packs runs of decimal digits.
 * encodeText runs a four-state sub-mode machine and returns its final state, so a later call can
 * continue in that state. The static block builds 128-entry reverse tables from the two alphabets,
 * and encodeText reads them to classify symbol and punctuation chars.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

// Encodes bytes, digits and text into base-900 codeword characters
public abstract class Base900Codec {

    //----------------------------------------------------------------
    // region           STATIC ACCESS
    //----------------------------------------------------------------

    //ISO-8859-1 charset
    public static final Charset latin1Charset = StandardCharsets.ISO_8859_1;

    public static final byte[] upperAlphabet = {};
    public static final byte[] lowerAlphabet = {};

    //Reverse lookup: char -> position in its alphabet, -1 if absent
    public static final byte[] upperIndex = new byte[128];
    public static final byte[] lowerIndex = new byte[128];

    static {
        // The table is filled with -1 first so that chars absent from the alphabet read as -1, the
        // value encodeText tests for; only positive bytes are stored, because a negative byte
        // cannot index the table.
        java.util.Arrays.fill(upperIndex, (byte) -1);
        for (int i = 0; i < upperAlphabet.length; ++i) {
            byte c = upperAlphabet[i];
            if (c > 0) {
                upperIndex[c] = (byte) i;
            }
        }
        java.util.Arrays.fill(lowerIndex, (byte) -1);
        for (int i = 0; i < lowerAlphabet.length; ++i) {
            byte c = lowerAlphabet[i];
            if (c > 0) {
                lowerIndex[c] = (byte) i;
            }
        }
    }

    //endregion

    //----------------------------------------------------------------
    // region           ENCODE (BYTES / DIGITS -> CODEWORDS)
    //----------------------------------------------------------------

    //Encode bytes: a mode marker, then 5 base-900 digits per 6 bytes, remaining bytes one char each
    public static void encodeChunk(int block, int index, StringBuilder output, byte[] array) {
        // A single byte at index 0 gets char 0x391, a length divisible by 6 gets 0x39C, and
        // anything else gets 0x385; index matters only here, because bytes are always read from
        // the start of array.
        if ((block == 1) && (index == 0)) {
            //Single byte
            output.append('\u0391');
        } else {
            //Byte block
            if ((block % 6) == 0) {
                output.append('\u039c');
            } else {
                output.append('\u0385');
            }
        }
        int count = 0;
        if (block >= 6) {
            //Every 6 bytes become 5 base-900 digits
            char[] group = new char[5];
            // Six bytes hold at most 2^48 - 1, about 2.8e14, which fits in a long and stays below
            // 900^5, about 5.9e14, so five base-900 digits always suffice.
            for (; (block - count) >= 6; count += 6) {
                long value = 0;
                for (int i = 0; i < 6; ++i) {
                    value <<= 8;
                    // The mask reads each byte as unsigned, so 0xFF adds 255, not -1.
                    value += array[count + i] & 255;
                }
                // Digits come out least significant first and are written in reverse: bytes 00 00
                // 00 00 01 00 give the value 256 and the chars 0, 0, 0, 0, 256.
                for (int i = 0; i < 5; ++i) {
                    group[i] = (char) (value % 900L);
                    value /= 900L;
                }
                for (int i = 4; i >= 0; --i) {
                    output.append(group[i]);
                }
            }
        }
        // Leftover bytes are written one char each, with values 0-255; a block of 8 yields the
        // marker, five chars for bytes 0-5, then two chars.
        for (; count < block; ++count) {
            output.append((char) (array[count] & 255));
        }
    }

    //Encode digits: groups of up to 44 digits, prefixed with 1, written as base-900 digits
    public static void decodeChunk(int count, int block, String input, StringBuilder output) {
        // Reads block digit chars starting at input position count and appends base-900 digits
        // with no mode marker; any non-digit char makes BigInteger throw NumberFormatException.
        StringBuilder builder = new StringBuilder(block / 3 + 1);
        BigInteger base900 = BigInteger.valueOf(900);
        BigInteger zero = BigInteger.valueOf(0);
        for (int index = 0; index < block; ) {
            builder.setLength(0);

            //Read + Parse String
            int step = Math.min(44, block - index);
            // The leading 1 keeps leading zeros: 007 becomes 1007 = 1*900 + 107 and is written as
            // chars 1 and 107, while 7 alone becomes 17, a single char.
            String small = "1" + input.substring(count + index, count + index + step);
            index += step;

            //Write back to string as char array
            BigInteger bigInt = new BigInteger(small);
            do {
                builder.append((char) bigInt.mod(base900).intValue());
                bigInt = bigInt.divide(base900);
            } while (!bigInt.equals(zero));
            for (int i = builder.length() - 1; i >= 0; --i) {
                char c = builder.charAt(i);
                output.append(c);
            }
        }
    }

    // endregion

    //----------------------------------------------------------------
    // region           ENCODE (TEXT -> CODEWORDS)
    //----------------------------------------------------------------

    //Text sub-modes; every char becomes a value 0-29
    private static final int MODE_UPPER = 0;
    private static final int MODE_LOWER = 1;
    private static final int MODE_SYMBOL = 2;
    private static final int MODE_PUNCTUATION = 3;

    //Values that switch between sub-modes
    private static final char SPACE = 0x1A; //Space in upper/lower mode
    private static final char PUNCT = 0x19; //Latch: punctuation mode
    private static final char LOWER = 0x1B; //Latch: lower mode (in lower mode: shift for one upper case char)
    private static final char MIXED = 0x1C; //Latch: symbol mode (in symbol mode: back to upper mode)
    private static final char SHIFT = 0x1D; //Shift: one punctuation char (in punctuation mode: back to upper mode)

    /**
     * Encodes block chars of input, starting at index, in the sub-mode given by flag, and returns
     * the sub-mode in force at the end; chars that reach a table lookup must be below 128. Example
     * from MODE_UPPER: Ab gives the values 0, 27 (LOWER), 1, packed to 27 and 1*30+29 = 59, and
     * the call returns MODE_LOWER.
     */
    public static int encodeText(String input, int index, int block, StringBuilder output, int flag) {
        byte[] upperAlpha = upperIndex;
        byte[] lowerAlpha = lowerIndex;
        StringBuilder temp = new StringBuilder(block);
        int count = 0;
        while (true) {
            // count advances only after a value is written, so each continue re-reads the same
            // char in the new sub-mode.
            char c = input.charAt(index + count);
            switch (flag) {
                case MODE_UPPER:
                    if (isUpperAlpha(c)) {
                        if (c == ' ')
                            temp.append(SPACE);
                        else
                            temp.append((char) (c - 65));
                    } else if (isLowerAlpha(c)) {
                        temp.append(LOWER);
                        flag = MODE_LOWER;
                        continue;
                    } else if (upperAlpha[c] != -1) {
                        temp.append(MIXED);
                        flag = MODE_SYMBOL;
                        continue;
                    } else {
                        temp.append(SHIFT);
                        temp.append((char) lowerAlpha[c]);
                    }
                    break;
                case MODE_LOWER:
                    if (isLowerAlpha(c)) {
                        if (c == ' ')
                            temp.append(SPACE);
                        else
                            temp.append((char) (c - 97));
                    } else if (isUpperAlpha(c)) {
                        temp.append(LOWER);
                        temp.append((char) (c - 65));
                    } else if (upperAlpha[c] != -1) {
                        temp.append(MIXED);
                        flag = MODE_SYMBOL;
                        continue;
                    } else {
                        temp.append(SHIFT);
                        temp.append((char) lowerAlpha[c]);
                    }
                    break;
                case MODE_SYMBOL:
                    if (upperAlpha[c] != -1) {
                        temp.append((char) upperAlpha[c]);
                    } else if (isUpperAlpha(c)) {
                        temp.append(MIXED);
                        flag = MODE_UPPER;
                        continue;
                    } else if (isLowerAlpha(c)) {
                        temp.append(LOWER);
                        flag = MODE_LOWER;
                        continue;
                    } else if (((index + count + 1) < block) && (lowerIndex[input.charAt(index + count + 1)] != -1)) {
                        temp.append(PUNCT);
                        flag = MODE_PUNCTUATION;
                        continue;
                    } else {
                        temp.append(SHIFT);
                        temp.append((char) lowerAlpha[c]);
                    }
                    break;
                default:
                // default shares this branch, so any flag outside 0-2 acts as punctuation mode.
                case MODE_PUNCTUATION:
                    if (lowerAlpha[c] == -1) {
                        temp.append(SHIFT);
                        flag = MODE_UPPER;
                        continue;
                    }
                    temp.append((char) lowerAlpha[c]);
                    break;
            }
            // The test comes after the write, so the loop body always consumes at least one char.
            if ((++count) >= block) {
                break;
            }
        }

        //Pack pairs of values into one codeword (first * 30 + second)
        int total = temp.length();
        char buffer = 0;
        // Odd positions complete a pair as first*30 + second; values are at most 29, so each
        // codeword is at most 899.
        for (int i = 0; i < total; ++i) {
            if ((i % 2) != 0) {
                buffer *= 30;
                buffer += (temp.charAt(i));
                output.append(buffer);
            } else {
                buffer = temp.charAt(i);
            }
        }
        // An odd count pads the last pair with 29.
        if ((total % 2) != 0) {
            output.append((char) (buffer * 30 + 0x1D));
        }
        return flag;
    }

    /**
     * Space counts as both upper and lower, so it never causes a latch.
     */
    public static boolean isUpperAlpha(char c) {
        return (c == ' ') || ((c >= 'A') && (c <= 'Z'));
    }

    public static boolean isLowerAlpha(char c) {
        return (c == ' ') || ((c >= 'a') && (c <= 'z'));
    }

    //endregion
}
