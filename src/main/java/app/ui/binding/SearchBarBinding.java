package app.ui.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the search bar's title and input; the root layout passed in is not kept.
 */
public final class SearchBarBinding {

    public final TextView title;

    public final EditText input;

    public SearchBarBinding(ConstraintLayout rootView, TextView text, EditText input) {
        this.title = text;
        this.input = input;
    }

}
