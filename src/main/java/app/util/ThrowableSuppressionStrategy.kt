/*
 * Records the second throwable as suppressed on the first through Throwable.addSuppressed;
 * subclasses cannot replace this behaviour.
 */
package app.util

import throwables.SuppressionStrategy

open class ThrowableSuppressionStrategy: SuppressionStrategy() {
    final override fun addSuppressed(
        cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
