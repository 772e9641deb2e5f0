package app.inputcontent;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInputConnection extends InputConnectionWrapper {

	/**
	 * The callback that receives content committed through this connection.
	 */
	public final InputConnectionCompat.OnCommitContentListener holder;

	/**
	 * Creates a wrapper around the regular {@code connection} that hands committed content to {@code holder} first.
	 *
	 * @param connection The original implementation of 'InputConnection' for plain text input
	 * @param holder The callback that receives committed content
	 */
	public ContentInputConnection(InputConnection connection, InputConnectionCompat.OnCommitContentListener holder) {
		// Passing false makes the wrapper immutable, so the target connection cannot be replaced
		// later.
		super(connection, false);

		this.holder = holder;
	}

	@Override
	public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opt) {
		// Content the holder accepts stops here. Otherwise it falls through to the wrapped
		// connection. A null info is passed to the holder as null and is not wrapped. The holder
		// is the library's listener, so the info goes to it as an InputContentInfoCompat.
		if (holder.onCommitContent(InputContentInfoCompat.wrap(inputContentInfo), flags, opt)) {
			return true;
		}

		return super.commitContent(inputContentInfo, flags, opt);
	}
}
