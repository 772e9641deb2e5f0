/*
 * Wraps the profiles list screen. inflate builds the fragment_profiles view tree and hands its
 * root to bind. bind looks up the container_save row and the recyclerView by id through
 * RequiredViews.find and keeps them together with the root.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zalvifen.ntripclient.R;

/**
 * Keeps the layout root, the save row (container_save, settingsAddProfile) and the list.
 */
public final class ListScreenBinding {

    public final ConstraintLayout settingsAddProfile;

    public final RecyclerView list;

    private final ConstraintLayout rootView;

    /**
     * The root argument is the container_save layout and is stored as settingsAddProfile; rootView
     * is the screen's own root, which getRoot returns.
     */
    public ListScreenBinding(ConstraintLayout rootView, ConstraintLayout root, RecyclerView list) {
        this.settingsAddProfile = root;
        this.list = list;
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only supplies layout params during inflation, and the view is added by hand
     * afterwards, so parent must be non-null when attachToParent is true.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profiles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    public static ListScreenBinding bind(View rootView) {
        return new ListScreenBinding((ConstraintLayout) rootView, RequiredViews.find(rootView, R.id.container_save),
                RequiredViews.find(rootView, R.id.recyclerView));
    }

}
