/*
 * Serves the two action views of an ItemPickerDialogFragment. Kind 0 confirms: with a selected
 * item it hands the item to the listener and dismisses, but with nothing selected the click does
 * nothing and the dialog stays open. Any other kind cancels: it tells the listener, if any, and
 * always dismisses.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public final int kind;
    public final ItemPickerDialogFragment owner;

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                ItemPickerDialogFragment it = owner;
                Intrinsics.checkNotNullParameter(it, "this$0");
                String selItem = it.getSelectedItem();
                if (selItem != null) {
                    ItemPickerDialogFragment.ItemListener list = it.getListener();
                    if (list != null) {
                        list.onItemSelected(selItem);
                    }

                    // Dismissal does not depend on a listener, so a selection made with no
                    // listener still closes the dialog.
                    it.dismiss();
                }
                break;
            }
            default: {
                ItemPickerDialogFragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ItemPickerDialogFragment.ItemListener listener = fragment.getListener();
                if (listener != null) {
                    listener.onCancel();
                }

                fragment.dismiss();
            }
        }

    }

    public ViewClickListener(ItemPickerDialogFragment owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

}
