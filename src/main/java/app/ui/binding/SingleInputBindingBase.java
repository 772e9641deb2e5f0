/*
 * Holds the TextInputEditText and the nullable TextEditDialogFragment.EditViewModel that
 * SingleInputBinding fills and updates. setViewModel is left to that subclass, and getViewModel
 * returns whatever it last stored.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import app.ui2.TextEditDialogFragment.EditViewModel;

public abstract class SingleInputBindingBase extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText input;

    @androidx.annotation.Nullable
    public EditViewModel mViewModel;

    public SingleInputBindingBase(Object component, android.view.View root, com.google.android.material.textfield.TextInputEditText input) {
        // One observable slot, matching the single text LiveData that the subclass registers in
        // slot 0.
        super(component, root, 1);
        this.input = input;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable EditViewModel viewModel);

    @androidx.annotation.Nullable
    public EditViewModel getViewModel() {
        return mViewModel;
    }

}
