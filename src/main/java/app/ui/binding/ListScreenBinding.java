package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the inner root and list; the first constructor argument is dropped.
 */
public final class ListScreenBinding {

    public final ConstraintLayout root;

    public final RecyclerView list;

    public ListScreenBinding(ConstraintLayout rootView, ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

}
