/*
 * Two-way binds the single TextInputEditText of its layout to the text LiveData of an
 * EditDialogFragment.EditViewModel. A change of that LiveData sets bit 0 through onFieldChange,
 * setViewModel sets bit 1, and the constructor or invalidateAll sets bit 2. requestRebind then
 * leads to executeBindings, which clears the bits and copies the value into the field. In the
 * other direction, textWatcher writes the field's text back into the LiveData.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;

import com.google.android.material.textfield.TextInputEditText;

import databinding.text.TextBindingAdapter;
import app.ui2.EditDialogFragment.EditViewModel;

public final class PickerInputBinding extends PickerInputBindingBase {


    /**
     * Puts the key in slot 2, where the constructor expects the TextInputLayout; slots 0 and 1 are
     * not listed.
     */
    public static final android.util.SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(2131296802, 2);

    }

    /**
     * With no view model or a null text LiveData, the typed text is not stored; LiveData.setValue
     * must run on the main thread.
     */
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {

            String textValue = TextBindingAdapter.getText(input);

            EditViewModel viewModel = mViewModel;
            if ((viewModel != null)) {

                MutableLiveData<String> text = viewModel.text;
                if ((text != null)) {
                    text.setValue(textValue);
                }
            }
        }
    };

    // bit 0: the text value, bit 1: the view model, bit 2: the first binding
    public long dirtyBits = -1;

    /**
     * mapBindings fills three slots: slot 0 holds the root layout, slot 1 the input and slot 2 the
     * TextInputLayout.
     */
    public PickerInputBinding(@androidx.annotation.NonNull DataBindingComponent component, @androidx.annotation.NonNull android.view.View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    // the layout's views are mapped once and handed on to the base constructor
    private PickerInputBinding(DataBindingComponent component, android.view.View root, Object[] bindings) {
        super(component, root, (TextInputEditText) bindings[1]);
        com.google.android.material.textfield.TextInputLayout inputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.input.setTag(null);
        final androidx.constraintlayout.widget.ConstraintLayout oldroot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        oldroot.setTag(null);
        // The root tag lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        // Bit 2 alone starts the first full pass: 0x4 & 0x7 reads and sets the text, and the 0x4
        // check attaches the watcher.
        synchronized (this) {
            dirtyBits = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared together, so a change arriving mid-pass is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMTextText = null;
        EditViewModel viewModel = mViewModel;
        MutableLiveData<String> text = null;

        // Any of the three bits re-reads the text, because a new value, a new view model and a
        // full rebind all need it.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                text = viewModel.text;
            }
            // Slot 0 matches case 0 in onFieldChange; a null text LiveData removes the earlier
            // registration.
            updateLiveDataRegistration((int) 0, text);


            if (text != null) {
                androidxDatabindingViewDataBindingSafeUnboxMTextText = text.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextBindingAdapter.setText(this.input, androidxDatabindingViewDataBindingSafeUnboxMTextText);
        }
        // The watcher is attached only on a full rebind, and on that pass the text is set before
        // the watcher.
        if ((dirtyFlags & 0x4L) != 0) {

            TextBindingAdapter.setTextWatcher(this.input, textWatcher);
        }
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot but 0 returns false, so only the text LiveData can mark dirty bits.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelText(MutableLiveData<String> ViewModelText, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized (this) {
                dirtyBits |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void setViewModel(@androidx.annotation.Nullable EditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 falls inside the 0x7 mask, so the next pass re-registers text from the new
            // model and rewrites the field.
            dirtyBits |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits, since 0x4 already triggers every step of executeBindings.
            dirtyBits = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the view model, as in setViewModel.
        if (variableId == 1) {
            // The cast throws ClassCastException if variable is not an
            // EditDialogFragment.EditViewModel.
            setViewModel((EditViewModel) variable);
            return true;
        }
        return false;
    }

}
