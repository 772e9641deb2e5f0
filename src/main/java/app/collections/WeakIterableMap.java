package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A linked map that keeps insertion order and allows entries to be removed while it is being iterated. Every iterator handed out by the
 * map is registered as a {@link RemovalListener} and adjusts its position when an entry is removed.
 *
 * @param <K> The key's type
 * @param <V> The value's type
 */
public class WeakIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

	/**
	 * An immutable key and value pair that is also a node of the map's doubly-linked list. Keys
	 * and values must not be null, because equals and hashCode call methods on both.
	 */
	public final static class Entry<K, V> implements java.util.Map.Entry<K, V> {

		/**
		 * The entry's key.
		 */
		public final K key;

		/**
		 * The entry's value.
		 */
		public final V value;

		/**
		 * Points to the next item of this node in a doubly-linked list.
		 */
		public Entry<K, V> next;

		/**
		 * Points to the previous item of this node in a doubly-linked list.
		 */
		public Entry<K, V> prev;

		/**
		 * Creates a new map entry with specified key and value.
		 *
		 * @param key The key to set
		 * @param value The value to set
		 */
		public Entry(K key, V value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public final boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof Entry)) {
				return false;
			}

			final Entry<?, ?> other = (Entry<?, ?>) obj;

			return key.equals(other.key) && value.equals(other.value);
		}

		@Override
		public final K getKey() {
			return key;
		}

		@Override
		public final V getValue() {
			return value;
		}

		@Override
		public final int hashCode() {
			// Matches the Map.Entry contract of key hash XOR value hash, so an entry hashes the
			// same as other Map.Entry implementations.
			return key.hashCode() ^ value.hashCode();
		}

		@Override
		public final V setValue(V value) {
			// Values are final, so changing one means removing the entry and appending a new one.
			throw new UnsupportedOperationException("An entry modification is not supported");
		}

		@Override
		public final String toString() {
			return key + "=" + value;
		}
	}

	/**
	 * A forward ordered iterator.
	 *
	 * @param <K> The key's type
	 * @param <V> The value's type
	 *
	 * @see MapIterator
	 */
	public final static class AscendingIterator<K, V> extends MapIterator<K, V> {

		/**
		 * Creates a new iterator for forward direction with a provided {@code head} element and a maximum limit with {@code tail}.
		 *
		 * @param head The first element
		 * @param tail The last element
		 */
		public AscendingIterator(Entry<K, V> head, Entry<K, V> tail) {
			super(head, tail);
		}

		@Override
		public final Entry<K, V> nodeAfter(Entry<K, V> node) {
			return node.next;
		}

		@Override
		public final Entry<K, V> nodeBefore(Entry<K, V> node) {
			return node.prev;
		}
	}

	/**
	 * A abstract iterator.
	 *
	 * @param <K> The key's type
	 * @param <V> The value's type
	 *
	 * @see ForwardIterator
	 */
	public static abstract class MapIterator<K, V> implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {

		@Override
		public final void onRemoved(Entry<K, V> node) {
			// When the removed node is both the bound and the next node, the iterator has nothing
			// left, so both are cleared before the checks below can step past them.
			if (end == node && node == nextNode) {
				end = nextNode = null;
			}

			// A removed bound moves one step back against this iterator's direction, so the last
			// node it returns is still a live node.
			if (end == node) {
				end = nodeBefore(end);
			}

			// The next node skips ahead past the removed one, unless it was the bound, in which
			// case the iteration ends.
			if (nextNode == node) {
				nextNode = nextNode != end && end != null ? nodeAfter(nextNode) : null;
			}
		}

		@Override
		public final Entry<K, V> next() {
			Entry<K, V> next = nextNode;
			// Reaching the bound, or having no bound as in an empty map, leaves the next node
			// null, which ends the iteration in hasNext.
			nextNode = (next != end) && (end != null) ? nodeAfter(next) : null;

			return next;
		}

		@Override
		public final boolean hasNext() {
			return nextNode != null;
		}

		/**
		 * The next {@link Entry} to be returned by this iterator.
		 *
		 */
		public Entry<K, V> nextNode;

		/**
		 * The last {@link Entry} to be returned by this iterator.
		 */
		public Entry<K, V> end;

		/**
		 * Creates a new blank iterator for provided {@code head} element and a maximum limit with {@code tail}.
		 *
		 * @param nextNode The next node
		 * @param end The last element
		 */
		public MapIterator(Entry<K, V> nextNode, Entry<K, V> end) {
			this.end = end;
			this.nextNode = nextNode;
		}

		/**
		 * Returns the node that follows the given one in this iterator's direction.
		 *
		 * @param node The current node
		 * @return The {@link Entry} element that comes after {@code node}
		 */
		public abstract Entry<K, V> nodeAfter(Entry<K, V> node);

		/**
		 * Returns the node that precedes the given one in this iterator's direction.
		 *
		 * @param node The current node
		 * @return The {@link Entry} element that comes before {@code node}
		 */
		public abstract Entry<K, V> nodeBefore(Entry<K, V> node);
	}

	/**
	 * A forward ordered iterator. Retains its state after map's modifications, reflecting them accordingly.
	 */
	public final class ForwardIterator implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {

		@Override
		public final void onRemoved(Entry<K, V> entry) {
			// Stepping back to the previous node means the following next() call returns the
			// removed node's successor. With no previous node, the iterator restarts from head.
			if (entry == current) {
				started = (current = current.prev) == null;
			}
		}

		@Override
		public final boolean hasNext() {
			if (started) {
				return head != null;
			}

			// Only the current node's link is followed, so entries appended after the iterator was
			// created are still visited.
			return current != null && current.next != null;
		}

		@Override
		public final Entry<K, V> next() {
			if (started) {
				started = false;
				current = head;
			} else {
				// The null check keeps next() from throwing once current has been cleared.
				current = current != null ? current.next : null;
			}

			return current;
		}

		/**
		 * The current {@link Entry} fetched by this iterator.
		 */
		public Entry<K, V> current;

		/**
		 * Whether the iteration has not begun yet, so the next call starts from the head.
		 */
		public boolean started = true;
	}

	/**
	 * A reverse ordered iterator.
	 *
	 * @param <K> The key's type
	 * @param <V> The value's type
	 *
	 * @see MapIterator
	 */
	public final static class DescendingIterator<K, V> extends MapIterator<K, V> {

		/**
		 * Creates a new iterator for reverse direction with a provided {@code head} element and a maximum limit with {@code tail}.
		 *
		 * @param head The first element
		 * @param tail The last element
		 */
		public DescendingIterator(Entry<K, V> head, Entry<K, V> tail) {
			super(head, tail);
		}

		@Override
		public final Entry<K, V> nodeAfter(Entry<K, V> node) {
			return node.prev;
		}

		@Override
		public final Entry<K, V> nodeBefore(Entry<K, V> node) {
			return node.next;
		}
	}

	/**
	 * A listener that is notified when an {@link Entry} is removed. It is used internally by the iterators in order to readjust pointers of
	 * their internal state and safely remove.
	 *
	 * @param <K> The removed entry's key type
	 * @param <V> The removed entry's value type
	 *
	 * @see Iterator
	 */
	public interface RemovalListener<K, V> {

		/**
		 * Updates the iterator's pointer that refers to the passed-in entry.
		 *
		 * @param entry The entry that has just been removed after the iterator has been created. All pointers of the iterator that use this
		 *        entry now become invalid
		 */
		void onRemoved(Entry<K, V> entry);
	}

	/**
	 * The first item to be read.
	 */
	public Entry<K, V> head;

	/**
	 * The last item to be read.
	 */
	public Entry<K, V> tail;

	/**
	 * The set of {@link Iterator} implementations currently listening to modifications made to the {@link WeakIterableMap}.
	 */
	public WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();

	/**
	 * The total number of entries in map at the moment.
	 */
	public int size = 0;

	/**
	 * Finds the map entry that has the specified key.
	 *
	 * @param key The key to find
	 * @return The entry with the specified key {@code key}, {@code null} if not found
	 */
	public Entry<K, V> findEntry(K key) {
		// This is a linear scan, so lookups, putIfAbsent and remove all take O(size) time.
		Entry<K, V> current = head;

		// Scans the map for a matching key on every item
		while (current != null && !current.key.equals(key)) {
			current = current.next;
		}

		return current;
	}

	/**
	 * Creates a new iterator that iterates in forward direction through the map's entries.
	 *
	 * @return The new iterator
	 */
	public final ForwardIterator newRemovalIterator() {
		final ForwardIterator iterator = new ForwardIterator();

		// Registers the currently created iterator
		iterators.put(iterator, Boolean.FALSE);

		return iterator;
	}

	/**
	 * Appends an item to the tail of the list.
	 *
	 * @param key The key to add
	 * @param value The value to assign to the key
	 * @return The map entry
	 */
	public final Entry<K, V> append(K key, V value) {
		Entry<K, V> current = new Entry<K, V>(key, value);

		// The new entry is always appended, with no check for a duplicate key. Callers that need
		// unique keys use putIfAbsent instead.
		++size;

		// An empty map gets the new entry as both head and tail
		if (tail == null) {
			head = current;
			tail = current;
		}
		// Otherwise the new entry is linked after the current tail
		else {
			current.prev = tail;
			tail.next = current;
			tail = current;
		}

		return current;
	}

	/**
	 * Inserts a new item only when specified key is not present in this list. If the key is already associated with a value, the old value is
	 * never replaced by the new one.
	 *
	 * @param key The key to put
	 * @param value The value to put
	 */
	public V putIfAbsent(K key, V value) {
		Entry<K, V> item = findEntry(key);

		if (item != null) {
			return item.value;
		}

		// A null return only means the key was absent if no stored value is null, but equals and
		// hashCode already rule out null values.
		append(key, value);

		return null;
	}

	/**
	 * Removes an item from map.
	 *
	 * @param key The entry to remove
	 * @return The removed entry
	 */
	public V remove(K key) {
		Entry<K, V> current = findEntry(key);

		// No entry has this key
		if (current == null) {
			return null;
		}
		// Found a match
		else {
			--size;
		}

		// Notifying each iterator that this node has been removed
		if (iterators.isEmpty() == false) {
			// Listeners run before the node is unlinked, so they can still read its prev and next
			// links to move past it.
			for (final RemovalListener<K, V> iterator : iterators.keySet()) {
				iterator.onRemoved(current);
			}
		}

		// Adjusting the list elements
		Entry<K, V> previous = current.prev;

		if (previous != null) {
			previous.next = current.next;
		} else {
			head = current.next;
		}

		Entry<K, V> next = current.next;

		if (next != null) {
			next.prev = previous;
		} else {
			tail = previous;
		}

		// Detaching the removed item from the list
		current.prev = current.next = null;

		return current.value;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof WeakIterableMap)) {
			return false;
		}

		@SuppressWarnings ("unchecked")
		final WeakIterableMap<K, V> other = (WeakIterableMap<K, V>) obj;

		// Different sizes
		if (size != other.size) {
			return false;
		}

		// Scanning for values
		final Iterator<Map.Entry<K, V>> surrIterator = iterator();
		final Iterator<Map.Entry<K, V>> otherIterator = other.iterator();

		// Entries are compared in order, so two maps holding the same pairs in a different
		// insertion order are not equal.
		while (surrIterator.hasNext() && otherIterator.hasNext()) {
			final Map.Entry<K, V> thisEntry = surrIterator.next();
			final Map.Entry<K, V> otherEntry = otherIterator.next();

			// Mismatch found
			if ((thisEntry == null && otherEntry != null) || (thisEntry != null && thisEntry.equals(otherEntry) == false)) {
				return false;
			}
		}

		// The sizes are already equal, so this check only matters if an entry is removed while the
		// comparison is running.
		return !(surrIterator.hasNext() || otherIterator.hasNext());
	}

	@Override
	public final int hashCode() {
		int hash = 0;

		for (Iterator<Map.Entry<K, V>> i = iterator(); i.hasNext();) {
			// Summing the entry hashes matches the Map.hashCode convention.
			hash += i.next().hashCode();
		}

		return hash;
	}

	@Override
	public final Iterator<Map.Entry<K, V>> iterator() {
		// Creates a new forward direction iterator that stays valid when entries are removed
		final AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);

		// Registers the currently created iterator
		iterators.put(iterator, Boolean.FALSE);

		return iterator;
	}

	@Override
	public final String toString() {
		final StringBuilder builder = new StringBuilder("[");

		for (final Iterator<Map.Entry<K, V>> iterator = iterator(); iterator.hasNext();) {
			builder.append(iterator.next().toString());

			if (iterator.hasNext()) {
				builder.append(", ");
			}
		}

		return builder.append("]").toString();
	}
}
