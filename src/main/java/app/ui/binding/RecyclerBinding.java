/*
 * Binds the mount point picker dialog's content. inflate builds parts_dialog_mount_point with no
 * parent and keeps its list_view as recycler. As a ViewBinding, its ConstraintLayout root is
 * available to code that takes any ViewBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.zalvifen.ntripclient.R;

/**
 * The list of the mount point picker dialog.
 */
public final class RecyclerBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final RecyclerView recycler;

    public RecyclerBinding(ConstraintLayout rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecyclerBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so nothing is attached here and the caller places the root.
        View rootView = inflater.inflate(R.layout.parts_dialog_mount_point, null, false);
        return new RecyclerBinding((ConstraintLayout) rootView, RequiredViews.find(rootView, R.id.list_view));
    }

}
