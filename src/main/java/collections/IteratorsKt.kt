/*
 * Lets for loops walk an IndexedCollection by index, starting at 0 and continuing while the index
 * is below size().
 */
package collections

public operator fun <T> IndexedCollection<T>.iterator(): Iterator<T> {
  return object : Iterator<T> {
    var index: Int = 0

    override fun hasNext(): Boolean {
      return index < size()
    }

    override fun next(): T {
      return get(index++)
    }
  }
}
