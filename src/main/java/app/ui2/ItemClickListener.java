/*
 * Bound to one row's item string. A click makes that item the ChoiceAdapter's selection and then
 * notifies the adapter's click listener, if one is set. The selection is updated first, so the
 * adapter already holds the new item when the listener runs.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ChoiceAdapter owner;
    public final String item;

    @Override
    public final void onClick(View view) {
        ChoiceAdapter adapter = this.owner;
        String item = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        adapter.setSelected(item);
        ChoiceAdapter.OnItemClickListener listrener = adapter.getOnItemClickListener();
        if (listrener != null) {
            listrener.onItemClick(item);
        }

    }

    public ItemClickListener(ChoiceAdapter owner, String item) {
        super();
        this.owner = owner;
        this.item = item;
    }

}
