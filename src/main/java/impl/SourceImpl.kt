package impl

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/**
 * The platform source of sources.DefaultSourceFactory: the bits come from the calling thread's
 * ThreadLocalRandom (the upper bitCount bits of one int; none for bitCount 0).
 */
class SourceImpl : Random() {
    /**
     * For bitCount 8, the top 8 bits give a value from 0 to 255. For bitCount 0, the mask -0 shr
     * 31 is 0 and clears the unshifted int.
     */
    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
