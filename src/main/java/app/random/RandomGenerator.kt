/*
 * Subclasses supply raw bits, doubles, ints and longs, and the range methods here build bounded
 * values from them. Empty or reversed ranges are rejected with a message from ShareHelper. The
 * companion creates Default once through PlatformFactory, and DelegatingRandom, exposed as
 * threadLocal, forwards every call to that Default.
 */
package app.random

import app.compat.PlatformFactory
import app.feedback.ShareHelper
import java.io.Serializable

abstract class RandomGenerator {

    abstract fun nextBits(bitCount: Int): Int

    open fun nextDoubleInRange(from: Double, until: Double): Double {
        // Because the test is negated, NaN bounds are also rejected, since any comparison with NaN
        // is false.
        if (!(until > from)) {
            throw IllegalArgumentException(ShareHelper.emptyRangeMessage(from, until).toString())
        }

        val size = until - from

        val result = if (size.isInfinite() && from.isFinite() && until.isFinite()) {
            // the span overflows, so the halves are scaled separately
            val half = (until / 2 - from / 2) * nextDouble2()
            from + half + half
        } else {
            from + nextDouble2() * size
        }
        // Rounding can land exactly on until, so the result is pulled to the largest double below
        // it, which keeps the upper bound exclusive.
        return if (result >= until) Math.nextAfter(until, Double.NEGATIVE_INFINITY) else result
    }

    abstract fun nextDouble2(): Double

    abstract fun nextInt2(): Int

    abstract fun nextLong2(): Long

    open fun nextLongInRange(from: Long, until: Long): Long {
        if (!(until > from)) {
            throw IllegalArgumentException(ShareHelper.emptyRangeMessage(from, until).toString())
        }

        var n = until - from

        return if (n > 0) {
            // This holds only when n is a power of two, because -n and n isolates the lowest set
            // bit, so the bits can be used unbiased.
            if (-n and n == n) {
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()
                when {
                    // Here n is a power below 2^32. For n = 8, numberOfLeadingZeros(8) is 28, so
                    // nextBits(3) yields 0 to 7.
                    nLow != 0 -> nextBits(31 - Integer.numberOfLeadingZeros(nLow)).toLong() and 4294967295L
                    // When n is exactly 2^32, a full int read as unsigned works. Larger powers,
                    // such as 2^40, put 8 random high bits over 32 low ones.
                    nHigh == 1 -> nextInt2().toLong() and 4294967295L
                    else -> (nextBits(31 - Integer.numberOfLeadingZeros(nHigh)).toLong() shl 32) + (nextInt2().toLong() and 4294967295L)
                } + from
            } else {
                var rnd: Long
                var bound: Long
                // A draw is retried when its block of n values is cut off at Long.MAX_VALUE, which
                // shows as overflow; without this, small remainders would be favored.
                do {
                    val bits = nextLong2()
                    rnd = bits ushr 1
                    bound = rnd % n
                } while (rnd - bound + (n - 1) < 0)
                bound + from
            }
        } else {
            // range > Long.MAX_VALUE
            do {
                // The span covers more than half of all longs, so each draw hits it with
                // probability above one half.
                n = nextLong2()
            } while (n < from || n >= until)
            n
        }
    }

    class DelegatingRandom : RandomGenerator(), Serializable {
        override fun nextBits(bitCount: Int): Int {
            return Default.nextBits(bitCount)
        }

        override fun nextDouble2(): Double {
            return Default.nextDouble2()
        }

        override fun nextDoubleInRange(from: Double, until: Double): Double {
            return Default.nextDoubleInRange(from, until)
        }

        override fun nextInt2(): Int {
            return Default.nextInt2()
        }

        override fun nextLong2(): Long {
            return Default.nextLong2()
        }

        override fun nextLongInRange(from: Long, until: Long): Long {
            return Default.nextLongInRange(from, until)
        }
    }

    companion object {
        val Default: RandomGenerator = PlatformFactory().createPlatform()

        val threadLocal = DelegatingRandom()

    }
}
