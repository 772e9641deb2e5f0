package app.inputcontent;

import android.view.inputmethod.InputContentInfo;

public final class InputContent {

	public interface InputContentApi {}

	public final static class InputContentImpl implements InputContentApi {

		/**
		 * Original content provided by the application.
		 */
		public final InputContentInfo info;

		/**
		 * Encloses an 'InputContentInfo' instance.
		 *
		 * @param info The 'InputContentInfo' to enclose
		 */
		public InputContentImpl(Object info) {
			// The parameter is an Object, so a value that is not an InputContentInfo throws
			// ClassCastException here and not at the call site.
			this.info = (InputContentInfo) info;
		}

		public final Object getInfo() {
			return info;
		}

		public final void requestPermission() {
			// Permission for the content URI has to be requested before the content is read.
			info.requestPermission();
		}
	}

	public final InputContentApi impl;

	/**
	 * Builds a new 'InputContent' instance.
	 *
	 * @param impl The actual implementation of useful methods
	 */
	public InputContent(InputContentApi impl) {
		this.impl = impl;
	}
}
