/*
 * Forwards a dialog button click to the ConfirmDialogFragment's ChoiceListener. Kind 0 reports a
 * positive click and any other kind a negative one. The listener is read from the fragment at
 * click time, so one set after the dialog was built is still reached, and a null listener turns
 * the click into a no-op.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ConfirmDialogFragment owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                ConfirmDialogFragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConfirmDialogFragment.ChoiceListener listener = fragment.getListener();
                if (listener != null) {
                    listener.onPositiveClick();
                }

                return;
            }
            default: {
                ConfirmDialogFragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConfirmDialogFragment.ChoiceListener listener = fragment.getListener();
                if (listener != null) {
                    listener.onNegativeClick();
                }
            }
        }
    }

    public ButtonClickListener(ConfirmDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;

    }

}
