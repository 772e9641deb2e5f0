/*
 * Declares the views and the nullable ValueViewModel shared with MultiFieldFormBinding. That
 * subclass maps the layout, fills these fields through this constructor and implements
 * setViewModel with its dirty-bit logic. getViewModel only reads mViewModel, so it reflects the
 * last value stored there.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import app.ui2.ValueEditDialogFragment.ValueViewModel;

public abstract class MultiFieldFormBindingBase extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    @androidx.annotation.NonNull
    public final android.widget.EditText addressInput;

    @androidx.annotation.NonNull
    public final android.widget.EditText amountInput;

    @androidx.annotation.NonNull
    public final android.widget.EditText emailInput;

    @androidx.annotation.NonNull
    public final android.widget.EditText nameInput;

    @androidx.annotation.NonNull
    public final android.widget.EditText noteInput;

    @androidx.annotation.NonNull
    public final android.widget.EditText phoneInput;

    @androidx.annotation.NonNull
    public final android.widget.RadioGroup typeGroup;

    /**
     * Written by setViewModel and read by the subclass's watchers and executeBindings. While it is
     * null, typed text is not stored and the fields receive null values.
     */
    @androidx.annotation.Nullable
    public ValueViewModel mViewModel;

    public MultiFieldFormBindingBase(Object component, android.view.View root, android.widget.EditText addressInput, android.widget.EditText amountInput, android.widget.EditText emailInput, android.widget.EditText nameInput, android.widget.EditText noteInput, android.widget.EditText phoneInput, android.widget.RadioGroup typeGroup) {
        // The 6 is the number of observable slots; the subclass registers its LiveData fields in
        // slots 0 to 5.
        super(component, root, 6);
        this.addressInput = addressInput;
        this.amountInput = amountInput;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.phoneInput = phoneInput;
        this.typeGroup = typeGroup;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable ValueViewModel viewModel);

    @androidx.annotation.Nullable
    public ValueViewModel getViewModel() {
        return mViewModel;
    }

}
