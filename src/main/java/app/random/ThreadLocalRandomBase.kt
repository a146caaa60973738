/*
 * Answers every RandomGenerator primitive from the Random that a subclass supplies, and fixes
 * these methods as final.
 */
package app.random

import java.util.Random

abstract class ThreadLocalRandomBase : RandomGenerator() {

    // top bitCount bits of a random int, 0 when bitCount is 0
    final override fun nextBits(bitCount: Int): Int {
        // An Int shift by 32 acts as a shift by 0, so the mask, which is all ones only when
        // bitCount > 0, forces the zero case. For bitCount 3, the shift is 29, giving 0 to 7.
        return (-bitCount shr 31) and (random.nextInt() ushr (32 - bitCount))
    }
    final override fun nextDouble2(): Double {
        return random.nextDouble()
    }

    final override fun nextInt2(): Int {
        return random.nextInt()
    }

    final override fun nextLong2(): Long {
        return random.nextLong()
    }

    abstract val random: Random
}
