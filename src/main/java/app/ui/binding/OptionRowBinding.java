/*
 * Binds one row of the item_mount_point layout. inflate creates the row and adds it to the parent
 * when asked. bind looks up the name label and the radio_button by id and keeps them with the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.zalvifen.ntripclient.R;

public final class OptionRowBinding {

    public final ConstraintLayout root;

    public final TextView label;

    public final RadioButton option;

    public OptionRowBinding(ConstraintLayout root, TextView label, RadioButton option) {
        this.root = root;
        this.label = label;
        this.option = option;
    }

    /**
     * Inflating with the parent but without attaching gives the row the parent's layout params;
     * parent must be non-null when attachToParent is true.
     */
    public static OptionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mount_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout for this cast to succeed.
     */
    public static OptionRowBinding bind(View rootView) {
        return new OptionRowBinding((ConstraintLayout) rootView, RequiredViews.find(rootView, R.id.name),
                RequiredViews.find(rootView, R.id.radio_button));
    }

}
