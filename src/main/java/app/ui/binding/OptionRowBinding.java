package app.ui.binding;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

}
