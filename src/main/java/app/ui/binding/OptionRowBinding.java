package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.zalvifen.ntripclient.R;

/**
 * Unlike the other plain bindings, this one keeps the root it is given.
 */
public final class OptionRowBinding {

    public final ConstraintLayout root;

    public final TextView label;

    public final RadioButton option;

    public OptionRowBinding(ConstraintLayout root, TextView label, RadioButton option) {
        this.root = root;
        this.label = label;
        this.option = option;
    }

    public static OptionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mount_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OptionRowBinding bind(View rootView) {
        int missingId = R.id.name;
        TextView label = ViewBindings.findChildViewById(rootView, missingId);
        if (label != null) {
            missingId = R.id.radio_button;
            RadioButton option = ViewBindings.findChildViewById(rootView, missingId);
            if (option != null) {
                return new OptionRowBinding((ConstraintLayout) rootView, label, option);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }

}
