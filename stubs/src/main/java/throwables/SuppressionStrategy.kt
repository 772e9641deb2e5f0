// Stand-in for kotlin.internal.PlatformImplementations (kotlin-stdlib), which is internal to the
// standard library: the base of app.util.ThrowableSuppressionStrategy and sources.DefaultSourceFactory.
package throwables

import kotlin.random.Random
import kotlin.random.asKotlinRandom

open class SuppressionStrategy {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }

    /**
     * Each call makes a new java.util.Random, whereas the standard library hands out a
     * thread-local random.
     */
    open fun createSource(): Random = java.util.Random().asKotlinRandom()
}
