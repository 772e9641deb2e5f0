/*
 * Maps int keys to objects through two parallel arrays kept sorted by key, so lookups are binary
 * searches and appending a larger key is cheap. A value slot may hold the DELETED marker, which
 * get and insert treat as absent, and gc compacts the arrays by dropping such slots. The
 * positional readers size, keyAt, valueAt and indexOfValue run gc first when
 * needsGarbageCollection is set, so the positions they use count live entries only. Only indices
 * below size are meaningful; the slots past it are spare capacity.
 */
package collections;

public final class SparseArrayCompat<E> implements Cloneable {

    /**
     * Marker compared by identity; a slot holding it counts as empty.
     */
    public static final Object DELETED = new Object();
    /**
     * Marks that DELETED slots may exist below size; gc clears it.
     */
    public boolean needsGarbageCollection;
    public int[] keys;
    public int size;
    public Object[] values;

    /**
     * The initial capacity is idealIntArraySize(10): 40 bytes fits the 52 of 64 less 12, giving 13
     * slots.
     */
    public SparseArrayCompat() {
        needsGarbageCollection = false;
        int i = 10;
        i = idealIntArraySize(i);
        keys = new int[i];
        values = new Object[i];
    }

    public final void put(int i, E obj) {
        int size = this.size;
        // An empty map, or a key above the current last key, can be appended at index size without
        // breaking the order. Any other key goes through insert's binary search.
        if (size == 0 || i > this.keys[size - 1]) {
            // Compacting when full can free DELETED slots before the arrays grow; size is read
            // again because gc may lower it.
            if (needsGarbageCollection && size >= keys.length)
            {
                gc();
            }
            size = this.size;
            if (size < keys.length)
            {
                this.keys[size] = i;
                values[size] = obj;
                this.size = size + 1;
                return;
            }
            // Grows to the next ideal size and then appends; for example 13 slots grow to 29.
            int i1 = idealIntArraySize(size + 1);
            int ai[] = new int[i1];
            Object aobj[] = new Object[i1];
            System.arraycopy(keys, 0, ai, 0, keys.length);
            System.arraycopy(this.values, 0, aobj, 0, this.values.length);
            keys = ai;
            this.values = aobj;
            this.keys[size] = i;
            this.values[size] = obj;
            this.size = size + 1;
            return;
        } else {
            insert(i, obj);
            return;
        }
    }

    @Override
    public final SparseArrayCompat<E> clone() {
        SparseArrayCompat sparsearraycompat;
        try {
            sparsearraycompat = (SparseArrayCompat) super.clone();
            sparsearraycompat.keys = (int[]) keys.clone();
            sparsearraycompat.values = (Object[]) values.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
            throw new AssertionError(clonenotsupportedexception);
        }
        return sparsearraycompat;
    }

    /**
     * Slides each live entry down over DELETED slots in one pass, keeping key order. For example,
     * keys [1,2,3] with key 2 DELETED become [1,3] with size 2, and the vacated value slot is
     * nulled.
     */
    public final void gc() {
        int size = this.size;
        int[] keys = this.keys;
        Object[] values  = this.values;
        int kpos = 0;
        for (int i = 0; i < size; i++) {
            Object oval = values[i];
            if (oval != DELETED) {
                if (i != kpos) {
                    keys[kpos] = keys[i];
                    values[kpos] = oval;
                    values[i] = null;
                }

                kpos++;
            }
        }

        needsGarbageCollection = false;
        this.size = kpos;
    }

    /**
     * Returns obj when the key is absent or its slot holds DELETED. No gc is needed, because
     * DELETED slots keep their keys in sorted place for the binary search.
     */
    public final E get(int i, E obj) {
        i = java.util.Arrays.binarySearch(keys, 0, size, i);
        if (i >= 0) {
            Object obj1 = values[i];
            if (obj1 != DELETED) {
                return (E) obj1;
            }
        }

        return obj;
    }

    /**
     * Compares by identity, not equals, and returns the first matching position or -1.
     */
    public final int indexOfValue(E value) {
        if (needsGarbageCollection)
            gc();
        for (int i = 0; i < size; i++)
            if (values[i] == value)
                return i;

        return -1;
    }

    public final int keyAt(int i) {
        if (needsGarbageCollection)
            gc();
        return keys[i];
    }
    public final void insert(int i, E obj) {
        int j = java.util.Arrays.binarySearch(keys, 0, size, i);
        if (j >= 0) {
            values[j] = obj;
            return;
        }

        // For a missing key binarySearch returns -(insertion point) - 1, so ~j is the insertion
        // point. For example, keys [2,5,9] and key 6 give -3, then 2.
        j = ~j;
        if (j < size) {
            Object obj2 = values[j];
            // Reusing slot j keeps the order, because i sorts after keys[j-1] and before the key
            // that slot held.
            if (obj2 == DELETED) {
                keys[j] = i;
                values[j] = obj;
                return;
            }
        }
        int k = j;
        if (needsGarbageCollection) {
            k = j;
            if (size >= keys.length) {
                gc();
                // gc moves entries, so the insertion point is searched again.
                k = ~java.util.Arrays.binarySearch(keys, 0, size, i);
            }
        }

        if (size >= keys.length) {
            int l = size + 1;
            int i1 = idealIntArraySize(l);
            int[] newKeys = new int[i1];
            Object[] newValues = new Object[i1];
            System.arraycopy(keys, 0, newKeys, 0, keys.length);
            System.arraycopy(values, 0, newValues, 0, values.length);
            keys = newKeys;
            values = newValues;
        }
        // Opens slot k by moving the size - k entries from k onward one place right.
        if (size - k != 0)
        {
            System.arraycopy(keys, k, keys, k + 1, size - k);
            System.arraycopy(values, k, values, k + 1, size - k);
        }
        keys[k] = i;
        values[k] = obj;
        size++;
        return;
    }

    /**
     * Room for need ints in an array of a power of two bytes less 12 (the array header).
     */
    private static int idealIntArraySize(int need) {
        // For example, need 3 is 12 bytes, rounded up to 20 (32 less 12), giving 5 ints.
        need *= 4;
        for (int i = 4; i < 32; i++)
            if (need <= (1 << i) - 12) {
                need = (1 << i) - 12;
                break;
            }
        return need / 4;
    }

    public final int size() {
        if (needsGarbageCollection)
            gc();
        return size;
    }

    public final E valueAt(int i) {
        if (needsGarbageCollection)
            gc();
        return (E) values[i];
    }

    @Override
    public final String toString() {
        // size() runs any pending gc, so the loop then walks live entries only.
        if (size() <= 0)
            return "{}";
        StringBuilder stringbuilder = new StringBuilder(size * 28);
        stringbuilder.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0)
                stringbuilder.append(", ");
            int j = keyAt(i);
            stringbuilder.append(j);
            stringbuilder.append('=');
            Object obj = valueAt(i);
            // A map stored as its own value prints as "(this Map)" instead of recursing into
            // toString without end.
            if (obj != this) {
                stringbuilder.append(obj);
                continue;
            }
            stringbuilder.append("(this Map)");
        }

        stringbuilder.append('}');
        return stringbuilder.toString();
    }

}
