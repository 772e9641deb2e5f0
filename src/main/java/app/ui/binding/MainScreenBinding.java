/*
 * Binds the main activity screen. inflate builds activity_main with no parent and passes its root
 * to bind. bind fetches the bluetooth_state and ntrip_state images, the nav_view bottom navigation
 * and the toolbar by id, and stores them with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.zalvifen.ntripclient.R;

/**
 * Holds the views of the main screen (R.layout.activity_main) and its root layout.
 */
public final class MainScreenBinding {

    private final ConstraintLayout rootView;

    public final ImageView icon;

    public final BottomNavigationView navigation;

    public final ImageView avatar;

    public final Toolbar toolbar;

    /**
     * Argument order matters: image becomes icon and imageView becomes avatar, and bind passes
     * bluetooth_state and ntrip_state in that order.
     */
    public MainScreenBinding(ConstraintLayout rootView, ImageView image, BottomNavigationView navigation, ImageView imageView, Toolbar toolbar) {
        this.rootView = rootView;
        this.icon = image;
        this.navigation = navigation;
        this.avatar = imageView;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no layout params from a container, and attaching getRoot()
     * is left to the caller.
     */
    public static MainScreenBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static MainScreenBinding bind(View rootView) {
        return new MainScreenBinding((ConstraintLayout) rootView, RequiredViews.find(rootView, R.id.bluetooth_state),
                RequiredViews.find(rootView, R.id.nav_view), RequiredViews.find(rootView, R.id.ntrip_state),
                RequiredViews.find(rootView, R.id.toolbar));
    }

}
