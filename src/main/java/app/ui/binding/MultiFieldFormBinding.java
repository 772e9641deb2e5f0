/*
 * Two-way binds six text fields of the parts_dialog_gga_sending layout to six
 * MutableLiveData<String> fields of a ValueViewModel. From model to view, each LiveData is
 * registered in its own slot from 0 to 5, and a change sets that slot's dirty bit through
 * onFieldChange; executeBindings later copies only the marked values into their EditTexts. From
 * view to model, the six InverseBindingListener fields read an EditText and write its text back
 * into the matching LiveData. dirtyBits is the shared state and is changed under the binding's
 * lock; the constructor, setViewModel and invalidateAll set bits and call requestRebind so that
 * executeBindings runs.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;

import databinding.text.TextBindingAdapter;
import app.ui2.ValueEditDialogFragment.ValueViewModel;

public final class MultiFieldFormBinding extends MultiFieldFormBindingBase {


    /**
     * Pairs keys with slots of the bindings array that mapBindings fills. The table covers slots 7
     * to 18, matching the RadioGroup, RadioButton and TextView casts in the constructor; slots 0
     * to 6 are not listed.
     */
    public static final android.util.SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(2131296691, 7);
        sViewsWithIds.put(2131296729, 8);
        sViewsWithIds.put(2131296728, 9);
        sViewsWithIds.put(2131296730, 10);
        sViewsWithIds.put(2131296806, 11);
        sViewsWithIds.put(2131296842, 12);
        sViewsWithIds.put(2131296844, 13);
        sViewsWithIds.put(2131296846, 14);
        sViewsWithIds.put(2131296807, 15);
        sViewsWithIds.put(2131296843, 16);
        sViewsWithIds.put(2131296845, 17);
        sViewsWithIds.put(2131296847, 18);

    }

    /**
     * Copies addressInput's text into viewModel.degrees; with no view model or a null degrees
     * field, the typed text is not stored. LiveData.setValue must run on the main thread.
     */
    public InverseBindingListener addressWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {

            String textValue = TextBindingAdapter.getText(addressInput);

            ValueViewModel viewModel = mViewModel;
            if ((viewModel != null)) {

                MutableLiveData<String> degrees = viewModel.degrees;
                if ((degrees != null)) {
                    degrees.setValue(textValue);
                }
            }
        }
    };

    /**
     * Writes amountInput's text into viewModel.minutes, under the same null checks.
     */
    public InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {

            String textValue = TextBindingAdapter.getText(amountInput);

            ValueViewModel viewModel = mViewModel;
            if ((viewModel != null)) {

                MutableLiveData<String> minutes = viewModel.minutes;
                if ((minutes != null)) {
                    minutes.setValue(textValue);
                }
            }
        }
    };

    /**
     * Writes emailInput's text into viewModel.seconds.
     */
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {

            String textValue = TextBindingAdapter.getText(emailInput);

            ValueViewModel viewModel = mViewModel;
            if ((viewModel != null)) {

                MutableLiveData<String> seconds = viewModel.seconds;
                if ((seconds != null)) {
                    seconds.setValue(textValue);
                }
            }
        }
    };

    /**
     * Writes nameInput's text into viewModel.otherDegrees.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {

            String textValue = TextBindingAdapter.getText(nameInput);

            ValueViewModel viewModel = mViewModel;
            if ((viewModel != null)) {

                MutableLiveData<String> other_degrees = viewModel.otherDegrees;
                if ((other_degrees != null)) {
                    other_degrees.setValue(textValue);
                }
            }
        }
    };

    /**
     * Writes noteInput's text into viewModel.otherMinutes.
     */
    public InverseBindingListener noteWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {

            String textValue = TextBindingAdapter.getText(noteInput);

            ValueViewModel viewModel = mViewModel;
            if ((viewModel != null)) {

                MutableLiveData<String> other_minutes = viewModel.otherMinutes;
                if ((other_minutes != null)) {
                    other_minutes.setValue(textValue);
                }
            }
        }
    };

    /**
     * Writes phoneInput's text into viewModel.otherSeconds.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {

            String textValue = TextBindingAdapter.getText(phoneInput);

            ValueViewModel viewModel = mViewModel;
            if ((viewModel != null)) {

                MutableLiveData<String> other_seconds = viewModel.otherSeconds;
                if ((other_seconds != null)) {
                    other_seconds.setValue(textValue);
                }
            }
        }
    };

    // bits 0-5: the six values, bit 6: the view model, bit 7: the first binding
    public long dirtyBits = -1;

    /**
     * mapBindings fills a 19-slot array from the root: slot 0 is the root layout, slots 1 to 6 the
     * EditTexts, slot 7 the RadioGroup, slots 8 to 10 RadioButtons and slots 11 to 18 TextViews,
     * as the casts below expect.
     */
    public MultiFieldFormBinding(@androidx.annotation.NonNull DataBindingComponent component, @androidx.annotation.NonNull android.view.View root) {
        this(component, root, mapBindings(component, root, 19, null, sViewsWithIds));
    }

    // the layout's views are mapped once and handed on to the base constructor
    private MultiFieldFormBinding(DataBindingComponent component, android.view.View root, Object[] bindings) {
        super(component, root, (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[3],
                (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[6], (RadioGroup) bindings[7]);
        // Each slot is cast to its view type, so a layout whose views do not match these slots
        // fails here with ClassCastException.
        android.widget.RadioButton radioButton3 = (android.widget.RadioButton) bindings[9];
        android.widget.RadioButton radioButton2 = (android.widget.RadioButton) bindings[8];
        android.widget.RadioButton radioButton4 = (android.widget.RadioButton) bindings[10];
        android.widget.TextView nameLabel = (android.widget.TextView) bindings[11];
        android.widget.TextView phoneLabel = (android.widget.TextView) bindings[15];
        android.widget.TextView amountLabel = (android.widget.TextView) bindings[12];
        android.widget.TextView emailHint = (android.widget.TextView) bindings[16];
        android.widget.TextView emailLabel = (android.widget.TextView) bindings[13];
        android.widget.TextView addressLabel = (android.widget.TextView) bindings[17];
        android.widget.TextView amountHint = (android.widget.TextView) bindings[14];
        android.widget.TextView addressLabel0 = (android.widget.TextView) bindings[18];
        // The tags are cleared once the views are mapped, so the views no longer carry the
        // layout's binding tags.
        this.addressInput.setTag(null);
        this.amountInput.setTag(null);
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        this.noteInput.setTag(null);
        this.phoneInput.setTag(null);
        final androidx.constraintlayout.widget.ConstraintLayout oldroot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        oldroot.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id, which is how
        // DataBindingUtil.getBinding(root) finds it.
        root.setTag(R.id.dataBinding, this);
        // 0x80 alone is enough for a full first pass: every mask in executeBindings includes bit
        // 7, so all six values are read and all six watchers are attached.
        synchronized (this) {
            dirtyBits = 0x80L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit still set means executeBindings has work left.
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
        // Bits are taken and cleared in one locked step, so a change that arrives during the pass
        // sets fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMOtherSecondsOtherSecondsText = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMMinutesMinutesText = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMSecondsSecondsText = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMOtherMinutesOtherMinutesText = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMDegreesDegreesText = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMOtherDegreesOtherDegreesText = null;
        ValueViewModel viewModel = mViewModel;
        MutableLiveData<String> minutes = null;
        MutableLiveData<String> seconds = null;
        MutableLiveData<String> other_minutes = null;
        MutableLiveData<String> other_seconds = null;
        MutableLiveData<String> other_degrees = null;
        MutableLiveData<String> degrees = null;

        // Each block below fires on its own value bit, on the view-model bit 0x40 or on the
        // full-rebind bit 0x80; for example, 0xc1 is bits 0, 6 and 7.
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: if only minutes changed, dirtyFlags is 0x2, so only the 0xc2 block matches;
            // minutes is re-read and amountInput alone gets new text.
            if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    other_seconds = viewModel.otherSeconds;
                }
                // Registering in slot 0 ties this LiveData to localFieldId 0 in onFieldChange;
                // passing null when there is no view model drops the earlier registration for that
                // slot.
                updateLiveDataRegistration((int) 0, other_seconds);


                if (other_seconds != null) {
                    // A null LiveData leaves the value null for the setText call below.
                    androidxDatabindingViewDataBindingSafeUnboxMOtherSecondsOtherSecondsText = other_seconds.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    minutes = viewModel.minutes;
                }
                // The slot numbers must match the cases in onFieldChange: 1 is minutes, 2
                // otherMinutes, 3 seconds, 4 degrees and 5 otherDegrees.
                updateLiveDataRegistration((int) 1, minutes);


                if (minutes != null) {
                    androidxDatabindingViewDataBindingSafeUnboxMMinutesMinutesText = minutes.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    other_minutes = viewModel.otherMinutes;
                }
                updateLiveDataRegistration((int) 2, other_minutes);


                if (other_minutes != null) {
                    androidxDatabindingViewDataBindingSafeUnboxMOtherMinutesOtherMinutesText = other_minutes.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    seconds = viewModel.seconds;
                }
                updateLiveDataRegistration((int) 3, seconds);


                if (seconds != null) {
                    androidxDatabindingViewDataBindingSafeUnboxMSecondsSecondsText = seconds.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    degrees = viewModel.degrees;
                }
                updateLiveDataRegistration((int) 4, degrees);


                if (degrees != null) {
                    androidxDatabindingViewDataBindingSafeUnboxMDegreesDegreesText = degrees.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    other_degrees = viewModel.otherDegrees;
                }
                updateLiveDataRegistration((int) 5, other_degrees);


                if (other_degrees != null) {
                    androidxDatabindingViewDataBindingSafeUnboxMOtherDegreesOtherDegreesText = other_degrees.getValue();
                }
            }
        }
        // Views are written only after all values are read. Each setText uses the same mask as the
        // block that read its value, as here with addressInput and degrees under 0xd0.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextBindingAdapter.setText(this.addressInput, androidxDatabindingViewDataBindingSafeUnboxMDegreesDegreesText);
        }
        // Watchers are attached only on a full rebind from the constructor or invalidateAll, not
        // on value or view-model changes. On that pass addressInput's text is set before the
        // watchers are attached and the other five fields' text after.
        if ((dirtyFlags & 0x80L) != 0) {

            TextBindingAdapter.setTextWatcher(this.addressInput, addressWatcher);
            TextBindingAdapter.setTextWatcher(this.amountInput, amountWatcher);
            TextBindingAdapter.setTextWatcher(this.emailInput, emailWatcher);
            TextBindingAdapter.setTextWatcher(this.nameInput, nameWatcher);
            TextBindingAdapter.setTextWatcher(this.noteInput, noteWatcher);
            TextBindingAdapter.setTextWatcher(this.phoneInput, phoneWatcher);
        }
        // amountInput shows minutes.
        if ((dirtyFlags & 0xc2L) != 0) {

            TextBindingAdapter.setText(this.amountInput, androidxDatabindingViewDataBindingSafeUnboxMMinutesMinutesText);
        }
        // emailInput shows seconds.
        if ((dirtyFlags & 0xc8L) != 0) {

            TextBindingAdapter.setText(this.emailInput, androidxDatabindingViewDataBindingSafeUnboxMSecondsSecondsText);
        }
        // nameInput shows otherDegrees.
        if ((dirtyFlags & 0xe0L) != 0) {

            TextBindingAdapter.setText(this.nameInput, androidxDatabindingViewDataBindingSafeUnboxMOtherDegreesOtherDegreesText);
        }
        // noteInput shows otherMinutes.
        if ((dirtyFlags & 0xc4L) != 0) {

            TextBindingAdapter.setText(this.noteInput, androidxDatabindingViewDataBindingSafeUnboxMOtherMinutesOtherMinutesText);
        }
        // phoneInput shows otherSeconds.
        if ((dirtyFlags & 0xc1L) != 0) {

            TextBindingAdapter.setText(this.phoneInput, androidxDatabindingViewDataBindingSafeUnboxMOtherSecondsOtherSecondsText);
        }
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case marks the
        // matching bit. Returning true makes ViewDataBinding request a rebind; an unknown slot
        // returns false and nothing is marked.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOtherSeconds((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelMinutes((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelOtherMinutes((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelSeconds((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelDegrees((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelOtherDegrees((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    // in the handlers below, field id 0 stands for a change of the whole value
    private boolean onChangeViewModelOtherSeconds(MutableLiveData<String> ViewModelOtherSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0 drives the 0xc1 blocks, which re-read otherSeconds into phoneInput.
                dirtyBits |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMinutes(MutableLiveData<String> ViewModelMinutes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 drives the 0xc2 blocks: minutes into amountInput.
                dirtyBits |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOtherMinutes(MutableLiveData<String> ViewModelOtherMinutes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 drives the 0xc4 blocks: otherMinutes into noteInput.
                dirtyBits |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSeconds(MutableLiveData<String> ViewModelSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 3 drives the 0xc8 blocks: seconds into emailInput.
                dirtyBits |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDegrees(MutableLiveData<String> ViewModelDegrees, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 drives the 0xd0 blocks: degrees into addressInput.
                dirtyBits |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOtherDegrees(MutableLiveData<String> ViewModelOtherDegrees, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 5 drives the 0xe0 blocks: otherDegrees into nameInput.
                dirtyBits |= 0x20L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void setViewModel(@androidx.annotation.Nullable ValueViewModel ViewModel) {
        // Swapping the view model sets bit 6, which is in every value mask, so all six LiveData
        // are re-registered from the new model and all six fields rewritten. With null, every
        // registration is dropped and null values are passed to setText.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyBits |= 0x40L;
        }
        // Tells listeners of this binding that property 1 changed, before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 7 alone already covers every mask, so pending
            // bits need not be kept.
            dirtyBits = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the view model, as in setViewModel.
        if (variableId == 1) {
            // A value of another type throws ClassCastException from this cast.
            setViewModel((ValueViewModel) variable);
            return true;
        }
        return false;
    }

    public static MultiFieldFormBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, the root is left unattached; the generic return of
        // DataBindingUtil.inflate is taken as MultiFieldFormBinding.
        return DataBindingUtil.inflate(inflater, net.zalvifen.ntripclient.R.layout.parts_dialog_gga_sending, null, false);
    }

}
