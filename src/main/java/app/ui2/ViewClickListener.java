package app.ui2;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public final int kind;
    public final ItemPickerDialogFragment owner;

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            // kind 0 confirms. With no selected item the click has no effect and Z is not called.
            case 0: {
                ItemPickerDialogFragment it = owner;
                y2.e_2.B(it, "this$0");
                String selItem = it.selectedItem;
                if (selItem != null) {
                    ItemPickerDialogFragment.ItemListener list = it.listener;
                    if (list != null) {
                        list.onItemSelected(selItem);
                    }

                    it.Z(false, false);
                }
                break;
            }
            // Any other kind cancels, and Z runs whether or not a listener is set.
            default: {
                ItemPickerDialogFragment fragment = owner;
                y2.e_2.B(fragment, "this$0");
                ItemPickerDialogFragment.ItemListener listener = fragment.listener;
                if (listener != null) {
                    listener.onCancel();
                }

                fragment.Z(false, false);
            }
        }

    }

    public ViewClickListener(ItemPickerDialogFragment owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

}
