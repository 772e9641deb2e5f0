package app.ui2;

import androidx.lifecycle.t_2;

/**
 * Every kind does the same: the emitted value is ignored and the button from dialog.j(-1) is
 * re-gated on allFieldsFilled().
 */
public final class DialogButtonObserver implements t_2 {
    public final int kind;
    public final androidx.appcompat.app.d_2 dialog;
    public final ValueEditDialogFragment owner;

    @Override
    public final void c(Object value) {
        switch (this.kind) {
            case 2:
                ValueEditDialogFragment fragment = owner;
                y2.e_2.B(dialog, "$alertDialog");
                y2.e_2.B(fragment, "this$0");
                this.dialog.j(-1).setEnabled(fragment.allFieldsFilled());
                return;
            case 0:
            default:
                y2.e_2.B(this.dialog, "$alertDialog");
                y2.e_2.B(this.owner, "this$0");
                this.dialog.j(-1).setEnabled(this.owner.allFieldsFilled());
                break;
            case 1:
                y2.e_2.B(this.dialog, "$alertDialog");
                y2.e_2.B(this.owner, "this$0");
                this.dialog.j(-1).setEnabled(this.owner.allFieldsFilled());
        }
    }

    public DialogButtonObserver(androidx.appcompat.app.d_2 dialog, ValueEditDialogFragment owner, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
    }

}
