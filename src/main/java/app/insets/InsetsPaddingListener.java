package app.insets;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

/**
 * Handles the insets so the padding is set accordingly.
 */
public final class InsetsPaddingListener implements ViewUtils.OnApplyWindowInsetsListener {

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
		final boolean isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;

		// Horizontal insets
		final int insetLeft = insets.getSystemWindowInsetLeft();
		final int insetRight = insets.getSystemWindowInsetRight();

		// Adds the bottom inset to the bottom padding
		padding.bottom += insets.getSystemWindowInsetBottom();

		// Start and end padding swap sides in right-to-left layouts
		padding.start += isRtl ? insetRight : insetLeft;
		padding.end += isRtl ? insetLeft : insetRight;

		// Applies the updated padding to the view
		padding.applyToView(view);

		return insets;
	}
}
