/*
 * Handles a dialog button click for one of two fragment types chosen by kind. Kind 0 casts owner
 * to ConfirmDialogFragment and reports a neutral click, while every other kind casts it to
 * SimpleConfirmDialogFragment and reports a confirmation. The caller must pass an owner of the
 * type its kind expects, or the cast throws ClassCastException.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

public final class ClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final androidx.fragment.app.DialogFragment owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                ConfirmDialogFragment fragment = (ConfirmDialogFragment)owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConfirmDialogFragment.ChoiceListener listener = fragment.getListener();
                if (listener != null) {
                    listener.onNeutralClick();
                }
                return;
            }
            case 1:
            default: {
                SimpleConfirmDialogFragment fragment = (SimpleConfirmDialogFragment)owner;
                int unsetValue = SimpleConfirmDialogFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // With no listener set, the confirmation is not reported anywhere.
                SimpleConfirmDialogFragment.ConfirmListener listener = fragment.getListener();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        }
    }

    public ClickListener(androidx.fragment.app.DialogFragment owner, int kind) {
        this.kind=kind;
        this.owner = owner;
    }

}
