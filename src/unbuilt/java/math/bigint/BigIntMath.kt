/*
 * Does arithmetic on non-negative big integers held as word arrays: comparison, magnitude
 * subtraction, left shift and multiplication by one word. The empty array ZERO stands for zero.
 * trim strips high zero words, and both minus and times trim their results. compareMagnitude
 * ignores high zero words through countTopZeroWords, and minus uses it to put the larger operand
 * first.
 */
package math.bigint

import tuple.Quadruple

// Magnitudes are arrays of 32-bit words treated as unsigned, lowest word first
object BigIntMath {

    /**
     * trim returns this one instance for any empty or all-zero input.
     */
    @JvmField
    val ZERO: IntArray = IntArray(0)

    /**
     * The bit count comes from the last array word, so that word should be nonzero. For example,
     * [5, 1] gives 1*32 + 1 = 33.
     */
    fun bitLength(value: IntArray): Int {

        if (value.isEmpty()) {
            return 0
        } else {

            val val_ = value[value.size - 1]
            val bits = 32 - BigIntMath.numberOfLeadingZeros(val_)

            val answer = (value.size - 1) * 32 + bits
            return answer
        }
    }

    /**
     * It has no operator modifier, so a < b on arrays does not reach it. As a member extension, it
     * works only inside BigIntMath's scope.
     */
    fun IntArray.compareTo(other: IntArray): Int {
        return BigIntMath.compareMagnitude(this, other)
    }

    /**
     * Effective lengths are compared first, so [1, 0] and [1] count as equal. Words are scanned
     * from the top only when those lengths match.
     */
    fun compareMagnitude(first: IntArray, second: IntArray): Int {
        val trx = first.size - countTopZeroWords(first)
        val try_ = second.size - countTopZeroWords(second)

        if (trx > try_) {
            return 1
        } else if (try_ > trx) {
            return -1
        } else {

            var greaterResult = false
            var equalResult = true
            var i = trx - 1

            while (i >= 0) {

                // xor with the sign bit gives an unsigned comparison
                if ((first[i] xor Int.MIN_VALUE) > (second[i] xor Int.MIN_VALUE)) {
                    // The first differing word from the top decides the result. 0xFFFFFFFF is -1
                    // as an Int, but after the xor it ranks above 1.
                    greaterResult = true
                    equalResult = false
                    break
                }

                if ((first[i] xor Int.MIN_VALUE) < (second[i] xor Int.MIN_VALUE)) {
                    greaterResult = false
                    equalResult = false
                    break
                }

                i--
            }

            if (equalResult) {
                return 0
            } else if (greaterResult) {
                return 1
            } else {
                return -1
            }
        }
    }

    /**
     * An all-zero array of length k gives k, an empty one gives 0, and [3, 0, 0] gives 2.
     */
    fun countTopZeroWords(bigInteger: IntArray): Int {

        var i = bigInteger.size - 1

        if (i < 0) {
            return 0
        }

        var v = bigInteger[i]

        while (v == 0 && i > 0) {

            i--
            v = bigInteger[i]
        }

        // The loop stops at index 0 without testing it, so this check handles the all-zero case.
        if (bigInteger[i] == 0) {
            i--
        }

        return bigInteger.size - i - 1
    }

    fun IntArray.minus(other: IntArray): IntArray {

        val aNormal = BigIntMath.trim(this)
        val bNormal = BigIntMath.trim(other)

        val ans = when (BigIntMath.compareMagnitude(aNormal, bNormal)) {
            1 -> {
                // abs(a) > abs(b)
                Quadruple(aNormal.size, bNormal.size,
                        aNormal,
                        bNormal)
            }
            else -> {
                // abs(a) <= abs(b), so reverse the order of the params
                Quadruple(bNormal.size, aNormal.size,
                        bNormal,
                        aNormal)
            }
        }

        // a is always the larger magnitude, so the result is the larger minus the smaller and is
        // never negative.
        var m = ans.first
        val n = ans.second

        val a = ans.third
        val b = ans.fourth

        var c = IntArray(m + 1) { 0 }

        var borrow: Long = 0

        var i = 0
        while (i < n) {

            if (i >= a.size) {
                println("Breakpoint")
            }
            if (i >= b.size) {
                println("Breakpoint")
            }

            // Words are widened to unsigned longs, and a negative difference has bit 32 set. For
            // example, 0 - 1 gives the word 0xFFFFFFFF and a borrow of 1.
            val sub: Long = (a[i].toLong().and(0xFFFFFFFFL)) -
                    (b[i].toLong().and(0xFFFFFFFFL)) -
                    borrow

            c[i] = sub.toInt()
            borrow = (sub and 0x100000000L).ushr(32)

            i++
        }

        // Carries the borrow into a's remaining words. Because a >= b, the borrow clears before
        // index m.
        while (borrow != (0).toLong()) {

            val j = a[i].toLong().and(0xFFFFFFFFL) - borrow
            c[i] = j.toInt()
            borrow = (j and 0x100000000L).ushr(32)

            i++
        }

        while (i < m) {
            c[i] = a[i]
            i++
        }

        var anyZero = false
        for (j in 0 until m + 1) {
            if (c[j] == 0) {
                anyZero = true
            }
        }

        if (anyZero == false) {
            // No word of the result is zero
            return ZERO
        } else {

            // Trim leading zeros
            var cLastIndex = -1
            // If no word is nonzero, cLastIndex stays -1 and the copy is empty.
            for (j in m downTo 0) {
                if (c[j] != 0) {
                    cLastIndex = j
                    break
                }
            }

            return c.copyOfRange(0, cLastIndex + 1)
        }
    }

    /**
     * Narrows the position by halves of 16, 8, 4, 2 and 1 bits. An input of 0 gives 32 and 1 gives
     * 31; x of 2 or 3 returns n - 2.
     */
    fun numberOfLeadingZeros(i: Int): Int {

        var n = 32
        var x = i
        var y: Int

        y = i.ushr(16)
        if (y != 0) {
            n -= 16
            x = y
        }

        y = x.ushr(8)
        if (y != 0) {
            n -= 8
            x = y
        }

        y = x.ushr(4)
        if (y != 0) {
            n -= 4
            x = y
        }

        y = x.ushr(2)
        if (y != 0) {
            n -= 2
            x = y
        }

        y = x.ushr(1)
        if (y != 0) {
            return n - 2
        }

        return n - x
    }

    /**
     * Copies up to one past the highest nonzero word. For example, [4, 0, 0] becomes [4].
     */
    fun trim(bigInteger: IntArray): IntArray {

        var i = bigInteger.size - 1
        while (i >= 0 && bigInteger[i] == 0) {
            i--
        }
        i++

        if (i == -1 || i == 0) {
            return ZERO
        }

        return bigInteger.copyOfRange(0, i)
    }

    fun IntArray.shl(s: Int): IntArray {

        // An empty input or a zero shift returns this same array, not a copy.
        if (size == 0) {
            return this
        }

        if (s == 0) {
            return this
        }

        val len = size
        val m = len
        // hbBits is the free space above the top word. With a top word of 0x40000000 (hbBits 1)
        // and s = 3, smallS exceeds it and adds one word.
        val hbBits = numberOfLeadingZeros(this[len - 1])
        val wordsToShift = s / 32
        val smallS = s % 32
        // one more word is needed when the shifted bits overflow the highest word
        val n = wordsToShift + (if (smallS > hbBits) 1 else 0)

        var z = IntArray(0)
        if (smallS == 0) {
            z = IntArray(len + n) { 0 }

            z.indices.forEach {
                if (it in 0 until wordsToShift) {
                    z[it] = 0
                } else {
                    z[it] = this[it - wordsToShift]
                }
            }

        } else {

            z = IntArray(len + n) { 0 }

            // Each word joins its source shifted left with the bits carried out of the word below.
            // For example, [0x80000001] shl 4 gives [0x10, 0x8].
            z.indices.forEach {
                if (it in 0 until wordsToShift) {
                    z[it] = 0
                } else if (it == wordsToShift) {
                    z[it] = this[it - wordsToShift].shl(smallS)
                } else if (it in (wordsToShift + 1) until (m + wordsToShift)) {
                    z[it] = this[it - wordsToShift].shl(smallS) or this[it - wordsToShift - 1].ushr(32 - smallS)
                } else if (it == m + n - 1) {
                    // This is reached only when an extra word exists; it takes the bits shifted
                    // out of the input's last word.
                    z[it] = this[it - n].ushr(32 - smallS)
                } else {
                    throw RuntimeException("Invalid case $it")
                }
            }

        }

        return z
    }

    /**
     * Multiplies by one word read as unsigned, keeping the running carry in mn[i + 1].
     */
    fun IntArray.times(b: Int): IntArray {

        val mn = IntArray(size + 1)

        for (i in 0 until size) {

            val x = this[i].toLong().and(0xFFFFFFFFL)
            val y = b.toLong().and(0xFFFFFFFFL)
            // The product can pass Long.MAX_VALUE, but its 64 bits stay correct, and ushr(32)
            // reads the high word as unsigned.
            val p = x * y

            val y2 = mn[i].toLong().and(0xFFFFFFFFL)
            val x2 = (p and 0xFFFFFFFFL).toInt().toLong().and(0xFFFFFFFFL)
            // mn[i] holds the previous carry, so this sum is at most 33 bits.
            val p2 = y2 + x2

            mn[i] = (p2 and 0xFFFFFFFFL).toInt()
            // The carry bit plus the high product word fits in 32 bits. For example, [0xFFFFFFFF,
            // 1] times 2 gives [0xFFFFFFFE, 3].
            mn[i + 1] = (p2.ushr(32).toInt() + p.ushr(32).toInt())
        }

        return BigIntMath.trim(mn)
    }
}
