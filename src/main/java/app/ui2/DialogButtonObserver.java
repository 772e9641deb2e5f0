/*
 * Keeps a ValueEditDialogFragment's positive button in step with its fields. Whenever an observed
 * LiveData emits, the button is enabled exactly when the fragment reports all fields filled. The
 * emitted value itself is ignored, and every kind, including unknown ones, runs the same check, so
 * kind only tells registered instances apart.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import androidx.lifecycle.Observer;

public final class DialogButtonObserver implements Observer<Object> {
    public final int kind;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final ValueEditDialogFragment owner;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 2:
                ValueEditDialogFragment fragment = owner;
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // AlertDialog.getButton returns the button only once the dialog has been created,
                // so the LiveData must not deliver to this observer before then.
                this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(fragment.allFieldsFilled());
                return;
            case 0:
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(this.owner.allFieldsFilled());
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.dialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(this.owner.allFieldsFilled());
        }
    }

    public DialogButtonObserver(androidx.appcompat.app.AlertDialog dialog, ValueEditDialogFragment owner, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
    }

}
