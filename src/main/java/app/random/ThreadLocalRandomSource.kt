// AbstractPlatformRandom is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * Random source backed by the calling thread's [ThreadLocalRandom].
 */
internal class ThreadLocalRandomSource: AbstractPlatformRandom() {
    /**
     * Fetched again on each access, so the Random always belongs to the calling thread.
     */
    override val impl: java.util.Random
        get() {
            return ThreadLocalRandom.current()
        }

    /**
     * Each override calls the current thread's ThreadLocalRandom directly with the same bounds.
     * This throws IllegalArgumentException when the bound is not positive.
     */
    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    /**
     * Throws IllegalArgumentException when from is not less than until.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
