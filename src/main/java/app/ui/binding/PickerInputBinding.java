package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.s_2;

import com.google.android.material.textfield.TextInputEditText;

import text.TextBindingAdapter;
import app.ui2.EditDialogFragment.EditViewModel;

/**
 * Two-way binds the picker input's text to the view model's text value.
 */
public final class PickerInputBinding extends PickerInputBindingBase {


    public static final android.util.SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new android.util.SparseIntArray();

        // The view at index 2 has no binding expression, so it is looked up by id.
        sViewsWithIds.put(2131296802, 2);

    }

    /**
     * Pushes each edit back into the view model; a null model or null text drops the edit.
     */
    public androidx.databinding.h_2 textWatcher = new androidx.databinding.h_2() {
        @Override
        public final void b() {

            String textValue = TextBindingAdapter.getText(input);

            EditViewModel viewModel = mViewModel;
            if ((viewModel != null)) {

                s_2<String> text = viewModel.text;
                if ((text != null)) {
                    text.k(textValue);
                }
            }
        }
    };

    // bit 0: the text value, bit 1: the view model, bit 2: the first binding
    public long dirtyBits = -1;

    public PickerInputBinding(@androidx.annotation.NonNull androidx.databinding.f_2 component, @androidx.annotation.NonNull android.view.View root) {
        this(component, root, ViewDataBinding.l(component, root, 3, sViewsWithIds));
    }

    // the layout's views are mapped once and handed on to the base constructor
    private PickerInputBinding(androidx.databinding.f_2 component, android.view.View root, Object[] bindings) {
        super(component, root, (TextInputEditText) bindings[1]);
        com.google.android.material.textfield.TextInputLayout inputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.input.setTag(null);
        final androidx.constraintlayout.widget.ConstraintLayout oldroot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        oldroot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the first-binding bit is set, so the first pass attaches the watcher once.
            dirtyBits = 0x4L;
        }
        r();
    }

    @Override
    public final boolean c() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void a() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock so changes arriving during the pass are
            // kept for the next one.
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMTextText = null;
        EditViewModel viewModel = mViewModel;
        s_2<String> text = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                text = viewModel.text;
            }
            // Re-registers the observed field, so swapping the model stops listening to the old
            // value.
            t((int) 0, text);


            if (text != null) {
                androidxDatabindingViewDataBindingSafeUnboxMTextText = text.d();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or null value writes null into the input.
            TextBindingAdapter.setText(this.input, androidxDatabindingViewDataBindingSafeUnboxMTextText);
        }
        // Runs only on the first pass, so the watcher is never attached twice.
        if ((dirtyFlags & 0x4L) != 0) {

            TextBindingAdapter.addTextWatcher(this.input, (androidx.databinding.h_2) textWatcher);
        }
    }


    @Override
    public final boolean m(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText((s_2<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelText(s_2<String> ViewModelText, int fieldId) {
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
            dirtyBits |= 0x2L;
        }
        // Property id 1 is the view model property.
        notifyPropertyChanged(1);
        super.r();
    }

}
