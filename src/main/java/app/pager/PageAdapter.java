/*
 * Abstract page adapter whose subclasses supply the page count and view matching, while observers
 * of its data attach to mObservable.
 */
package app.pager;

import android.database.DataSetObservable;

public abstract class PageAdapter {

	// Observers of this adapter's data
	public final DataSetObservable mObservable = new DataSetObservable();

	public final void destroyItem() {
		throw new UnsupportedOperationException("Required method destroyItem was not overridden");
	}

	public abstract int getCount();

	public abstract boolean isViewFromObject();
}
