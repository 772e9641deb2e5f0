package app.ui2;

import androidx.lifecycle.t_2;

public final class DialogStateObserver implements t_2 {
    public final int kind;
    public final androidx.appcompat.app.d_2 dialog;
    public final ValueEditDialogFragment owner;

    /**
     * All three kinds behave alike. The value itself is unused, and each emission only re-checks
     * allFieldsFilled() for the button from dialog.j(-1).
     */
    @Override
    public final void c(Object value) {
        switch (this.kind) {
            case 0:
                y2.e_2.B(this.dialog, "$alertDialog");
                y2.e_2.B(this.owner, "this$0");
                this.dialog.j(-1).setEnabled(this.owner.allFieldsFilled());
                return;
            case 1:
                y2.e_2.B(this.dialog, "$alertDialog");
                y2.e_2.B(this.owner, "this$0");
                this.dialog.j(-1).setEnabled(this.owner.allFieldsFilled());
                return;
            default:
                y2.e_2.B(this.dialog, "$alertDialog");
                y2.e_2.B(this.owner, "this$0");
                this.dialog.j(-1).setEnabled(this.owner.allFieldsFilled());
        }
    }

    public DialogStateObserver(androidx.appcompat.app.d_2 dialog, ValueEditDialogFragment owner, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
    }

}
