/*
 * Holds the constant defaultId, set to 0 in a static initializer that runs on the class's first
 * use.
 */
package databinding.text;

import android.util.SparseArray;

public final class TagKeys {

    public static final int defaultId;

    static {
        defaultId = 0;
        new SparseArray<>();
    }

    public TagKeys() {
    }
}
