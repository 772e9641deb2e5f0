package app.ui2;

import android.widget.RadioGroup;

public final class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {

    public final ValueEditDialogFragment owner;
    public final androidx.appcompat.app.d_2 dialog;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        ValueEditDialogFragment fragment = this.owner;
        androidx.appcompat.app.d_2 dialog = this.dialog;
        y2.e_2.B(fragment, "this$0");
        y2.e_2.B(dialog, "$alertDialog");
        // sameValue and questions need no typed input, so the inputs are disabled and the button
        // is always enabled. definedValue enables the inputs and gates the button on
        // allFieldsFilled().
        switch (id) {
            case R.id.sameValue:
                fragment.setInputsEnabled(false);
                this.dialog.j(-1).setEnabled(true);
                break;
            case R.id.definedValue:
                fragment.setInputsEnabled(true);
                this.dialog.j(-1).setEnabled(fragment.allFieldsFilled());
                break;
            case R.id.questions:
                this.owner.setInputsEnabled(false);
                this.dialog.j(-1).setEnabled(true);
                break;
            // Unknown ids leave the current state as it is.
            default:
                break;
        }

    }

    public RadioGroupListener(ValueEditDialogFragment owner, androidx.appcompat.app.d_2 dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

}
