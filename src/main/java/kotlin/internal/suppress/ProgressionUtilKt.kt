/*
 * Finds where a stepped int or long progression really ends, doing the arithmetic through unsigned
 * remainder, compare and wrap helpers. lastElement computes (first - last) modulo step by
 * comparing the two remainders and adding step when the direct difference would be negative.
 * adjustIntEnd and adjustLongEnd use this to pull end back to the last value reachable from start
 * in whole steps, and they leave end as is when start is already at or beyond it.
 */
package app.internal.suppress

import kotlin.PublishedApi
import kotlin.SinceKotlin
import unsigned.UIntMath
import unsigned.ULongMath
import unsigned.UnsignedMath

// Difference of first and last modulo step, with all values treated as unsigned.
internal fun lastElement(first: Int, last: Int, step: Int): Int {
    // For first 10, last 3 and step 4, the remainders are 2 and 3; since 2 < 3, the result is 2 -
    // 3 + 4 = 3, which equals 7 mod 4.
    val mod = UnsignedMath.uintRemainder(first, step)
    val backwardsMod = UnsignedMath.uintRemainder(last, step)
    val compare = UnsignedMath.uintCompare(mod, backwardsMod) >= 0
    return if (compare) {
        UIntMath.wrap(mod - backwardsMod)
    } else {
        UIntMath.wrap(UIntMath.wrap(mod - backwardsMod) + step)
    }
}
internal fun lastElementLong(first: Long, last: Long, step: Long): Long {
    val mod = UnsignedMath.ulongRemainder(first, step)
    val backwardsMod = UnsignedMath.ulongRemainder(last, step)
    val compare = UnsignedMath.ulongCompare(mod, backwardsMod) >= 0
    return if (compare) {
        ULongMath.wrap(mod - backwardsMod)
    } else {
        ULongMath.wrap(ULongMath.wrap(mod - backwardsMod) + step)
    }
}

@PublishedApi
@SinceKotlin("1.3")
internal fun adjustLongEnd(start: Long, end: Long, step: Long): Long {
    // For start 1, end 10 and step 4, end drops by (10 - 1) mod 4 = 1 to 9, giving 1, 5, 9.
    return if (step > 0) {
        val minusCompare = UnsignedMath.ulongCompare(start, end) < 0
        if (minusCompare) {
            ULongMath.wrap(end - lastElementLong(end, start, ULongMath.wrap(step)))
        } else {
            end
        }
    } else if (step < 0) {
        val minusCompare = UnsignedMath.ulongCompare(start, end) > 0
        if (minusCompare) {
            ULongMath.wrap(end + lastElementLong(start, end, ULongMath.wrap(-step)))
        } else {
            end
        }
    } else {
        // A zero step could never reach end, so it is rejected.
        throw IllegalArgumentException("Step is zero.")
    }
}

@PublishedApi
@SinceKotlin("1.3")
internal fun adjustIntEnd(start: Int, end: Int, step: Int): Int {
    return if (step > 0) {
        val minusCompare = UnsignedMath.uintCompare(start, end) < 0
        if (minusCompare) {
            UIntMath.wrap(end - lastElement(end, start, UIntMath.wrap(step)))
        } else {
            end
        }
    } else if (step < 0) {
        val minusCompare = UnsignedMath.uintCompare(start, end) > 0
        if (minusCompare) {
            UIntMath.wrap(end + lastElement(start, end, UIntMath.wrap(-step)))
        } else {
            end
        }
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}
