/*
 * Data-binding helpers that link a TextView's text with a bound value in both directions.
 * setTextIfChanged calls setText only when the new value differs from what is shown, since setText
 * fires the text watchers and would echo an unchanged value back to the binding. setTextWatcher
 * keeps at most one watcher per view under a view tag, swapping the old one out. Each text change
 * then calls the InverseBindingListener, so the binding can read the value back through
 * getTextString.
 */
package databinding.text;

import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import net.zalvifen.ntripclient.R;

public final class TextBindingAdapter {
    public static void setTextIfChanged(TextView textview, CharSequence charsequence) {
        CharSequence charsequence1 = textview.getText();
        int j = 0;
        int i = 0;
        // Nothing to do when both are the same object, or when the new value is null and the view
        // shows empty text, so null and "" count as equal here.
        if (charsequence != charsequence1 && (charsequence != null || charsequence1.length() != 0))
        {
            // Spanned values are compared with equals; other values are compared character by
            // character below.
            if (!(charsequence instanceof Spanned)) {
                label2:
                {
                    if (charsequence == null)
                    {
                        j = 1;
                    }
                    // j flags a null new value and is compared with the same flag for the current
                    // text; nullness that differs counts as a change.
                    if (j == (charsequence1 == null ? 1 : 0))
                    {
                        if (charsequence != null) {
                            CharSequence s = charsequence;
                            int l = s.length();
                            // Equal lengths lead to a character scan, while a different length is
                            // a change. For example, "abc" against "abd" stops at index 2 and sets
                            // i to 1, but "abc" against "abc" reaches j = 3 and leaves label2 with
                            // i still 0.
                            if (l == charsequence1.length())
                            {
                                j = 0;
                                do {
                                    if (j >= l) {
                                        break label2;
                                    }
                                    if (s.charAt(j) != charsequence1.charAt(j))
                                    {
                                        break;
                                    }
                                    j++;
                                } while (true);
                                i = 1;
                            } else {
                                i = 1;
                            }
                        }
                    } else {

                        i = 1;
                    }
                }
                // i stays 0 only when no difference was found, so setText is skipped.
                if (i == 0) return;
            } else {
                if (charsequence.equals(charsequence1)) return;
            }
            textview.setText(charsequence);
            return;
        } else
        {
            return;
        }
    }

    public static void setTextWatcher(TextView textview, InverseBindingListener listener) {
        TextWatcherAdapter textwatcheradapter;
        // A null listener detaches the current watcher without adding a new one.
        if (listener == null)
        {
            textwatcheradapter = null;
        } else
        {
            textwatcheradapter = new TextWatcherAdapter(listener);
        }
        int textWatcher = R.id.textWatcher;
        // makes sure TagKeys is initialized
        int defaultId = TagKeys.defaultId;
        // The old watcher is read from the tag before the new one replaces it, so that instance
        // can be removed. Without the tag, each call would stack another watcher on the view.
        Object tag = textview.getTag(textWatcher);
        textview.setTag(textWatcher, textwatcheradapter);
        TextWatcher watcher = (TextWatcher) tag;
        if (watcher != null)
        {
            textview.removeTextChangedListener(watcher);
        }
        if (textwatcheradapter != null)
        {
            textview.addTextChangedListener(textwatcheradapter);
        }
    }

    public static String getTextString(TextView textview) {
        return textview.getText().toString();
    }

    /**
     * setTextIfChanged and getTextString under the names the data-binding classes call (those of
     * androidx TextViewBindingAdapter).
     */
    public static void setText(TextView textview, CharSequence charsequence) {
        setTextIfChanged(textview, charsequence);
    }

    public static String getText(TextView textview) {
        return getTextString(textview);
    }

    public TextBindingAdapter() {
    }

    public interface TextChangedListener {
        void onChanged();
    }

    public interface BeforeTextChangedListener {
        void onBeforeChanged();
    }

    public interface AfterTextChangedListener {
        void onAfterChanged();
    }
}
