package app.insets;

import android.view.View;

import com.google.android.material.internal.q_2;

import viewsupport.ViewRecord;
import viewsupport.ViewSupport;
import viewsupport.WindowInsetsData;

import java.util.WeakHashMap;

/**
 * Handles the insets so the padding is set accordingly.
 */
public final class InsetsPaddingListener implements q_2.c_2 {

	@Override
	public final WindowInsetsData a(View view, WindowInsetsData insets, q_2.d_2 padding) {
		final WeakHashMap<View, ViewRecord> viewRecords = ViewSupport.viewRecords;
		final boolean isRtl = ViewSupport.LayoutApi.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;

		// Horizontal insets
		final int insetLeft = insets.getLeftInset();
		final int insetRight = insets.getRightInset();

		// Adds the bottom inset to the bottom padding
		padding.d += insets.getBottomInset();

		// Start and end padding swap sides in right-to-left layouts
		padding.a += isRtl ? insetRight : insetLeft;
		padding.c += isRtl ? insetLeft : insetRight;

		// Applies the updated padding to the view
		padding.a(view);

		return insets;
	}
}
