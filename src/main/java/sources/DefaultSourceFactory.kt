package sources

import app.util.ThrowableSuppressionStrategy
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random as Source
import kotlin.random.asKotlinRandom

/**
 * Only createSource is fixed here; every other behaviour comes from ThrowableSuppressionStrategy.
 */
public open class DefaultSourceFactory : ThrowableSuppressionStrategy() {
  final override fun createSource(): Source {
    return ThreadLocalRandom.current().asKotlinRandom()
  }
}
