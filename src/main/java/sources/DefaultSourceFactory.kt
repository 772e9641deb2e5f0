/*
 * createSource returns a new SourceImpl typed as kotlin.random.Random, and it is final, so
 * subclasses keep it.
 */
package sources

import app.util.ThrowableSuppressionStrategy
import kotlin.random.Random as Source
import impl.SourceImpl

public open class DefaultSourceFactory : ThrowableSuppressionStrategy() {
  final override fun createSource(): Source {
    return SourceImpl()
  }
}
