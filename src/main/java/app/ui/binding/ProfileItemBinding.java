/*
 * Binds one row of the profile list. inflate builds item_profiles, and bind keeps its profile_name
 * text so a holder can set the name without lookups. As a ViewBinding, its root is available to
 * generic code.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.zalvifen.ntripclient.R;

/**
 * One row of the profile list: the profile's name.
 */
public final class ProfileItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView profileName;

    public ProfileItemBinding(ConstraintLayout rootView, TextView profileName) {
        this.rootView = rootView;
        this.profileName = profileName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent false, parent gives only layout params and the row is left for the
     * caller to attach. With attachToParent true, parent must be non-null.
     */
    public static ProfileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_profiles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileItemBinding bind(View rootView) {
        return new ProfileItemBinding((ConstraintLayout) rootView, RequiredViews.find(rootView, R.id.profile_name));
    }

}
