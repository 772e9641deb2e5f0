/*
 * Adapts TextWatcher callbacks to data-binding listeners. Its one working effect is in
 * onTextChanged, which calls the InverseBindingListener so the binding reads the text back. The
 * before, after and change listener fields are null for every instance, so those calls do nothing.
 */
package databinding.text;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

public final class TextWatcherAdapter implements TextWatcher {
    public final InverseBindingListener listener;
    public final TextBindingAdapter.TextChangedListener changeListener = null;
    public final TextBindingAdapter.AfterTextChangedListener afterListener;
    public final TextBindingAdapter.BeforeTextChangedListener beforeListener = null;

    public TextWatcherAdapter(InverseBindingListener listener) {
        this.listener = listener;
        afterListener = null;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (afterListener != null)
        {
            afterListener.onAfterChanged();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        if (beforeListener != null)
        {
            beforeListener.onBeforeChanged();
        }
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if (changeListener != null)
        {
            changeListener.onChanged();
        }
        // A null InverseBindingListener makes the whole watcher do nothing.
        if (listener != null)
        {
            listener.onChange();
        }
    }
}
