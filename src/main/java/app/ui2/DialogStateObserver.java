/*
 * Re-evaluates whether a ValueEditDialogFragment may be confirmed each time an observed LiveData
 * emits, ignoring the emitted value. The positive button follows the fragment's allFieldsFilled
 * result. Kinds 0, 1 and any other value all run that same update, so several instances can watch
 * different fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import androidx.lifecycle.Observer;

public final class DialogStateObserver implements Observer<Object> {
    public final int kind;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final ValueEditDialogFragment owner;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.dialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(this.owner.allFieldsFilled());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.dialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(this.owner.allFieldsFilled());
                return;
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(this.owner.allFieldsFilled());
        }
    }

    /**
     * Both dialog and owner must be non-null; each emission checks them before use, so a null
     * surfaces at the first change rather than here.
     */
    public DialogStateObserver(androidx.appcompat.app.AlertDialog dialog, ValueEditDialogFragment owner, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
    }

}
