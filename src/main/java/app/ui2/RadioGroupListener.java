/*
 * Switches a ValueEditDialogFragment between input sources when its radio group changes. The local
 * and external choices disable the fragment's inputs and always allow confirming. The manual
 * choice enables the inputs and allows confirming only when all fields are filled. Any other
 * checked id, such as the -1 a cleared group reports, leaves both the inputs and the button as
 * they were.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import net.zalvifen.ntripclient.R;

import android.widget.RadioGroup;

public final class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {

    public final ValueEditDialogFragment owner;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        ValueEditDialogFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        switch (id) {
            case R.id.select_local:
                fragment.setInputsEnabled(false);
                this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                break;
            case R.id.select_manual:
                fragment.setInputsEnabled(true);
                this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(fragment.allFieldsFilled());
                break;
            case R.id.select_external:
                this.owner.setInputsEnabled(false);
                this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                break;
            default:
                break;
        }

    }

    public RadioGroupListener(ValueEditDialogFragment owner, androidx.appcompat.app.AlertDialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

}
