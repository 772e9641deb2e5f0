/*
 * Wraps an already inflated layout. bind takes the root, fetches the oss view as title and the
 * version view as input through RequiredViews.find, and keeps the root for getRoot. There is no
 * inflate here, so the caller supplies the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.zalvifen.ntripclient.R;

/**
 * Holds the search bar's title and input, and the root layout passed in.
 */
public final class SearchBarBinding {

    private final ConstraintLayout rootView;

    public final TextView title;

    public final EditText input;

    public SearchBarBinding(ConstraintLayout rootView, TextView text, EditText input) {
        this.rootView = rootView;
        this.title = text;
        this.input = input;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SearchBarBinding bind(View rootView) {
        return new SearchBarBinding((ConstraintLayout) rootView, RequiredViews.find(rootView, R.id.oss),
                RequiredViews.find(rootView, R.id.version));
    }

}
