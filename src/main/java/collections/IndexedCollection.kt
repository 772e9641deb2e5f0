package collections

/**
 * A collection read by position, as the iterator in IteratorsKt walks it.
 */
interface IndexedCollection<T> {
    fun size(): Int

    operator fun get(index: Int): T
}
